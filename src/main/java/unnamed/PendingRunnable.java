/*
 * Wraps a task so it can be posted and then run when the handler reaches it.
 */
package unnamed;

/**
 * A task waiting on a DelayedRunner's handler.
 */
public final class PendingRunnable implements Runnable {
    public final Runnable task;

    public PendingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
