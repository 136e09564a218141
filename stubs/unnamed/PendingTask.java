// Stand-in for a library's posted task that runs its work once when executed.
package unnamed;

public final class PendingTask {
    public final Runnable work;

    public PendingTask(Runnable work) {
        this.work = work;
    }

    public static void execute(PendingTask task) {
        task.work.run();
    }
}
