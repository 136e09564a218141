/*
 * Runs the wrapped task on whatever thread calls run; the constructor accepts only kind 2 and
 * keeps the helper alongside the task.
 */
package unnamed;

/**
 * Background work with a helper, picked by kind: 2 runs a lookup task that the helper (the contacts
 * helper of the screen) was made for.
 */
public final class TaskChain implements Runnable {
    public final int kind;
    public final Object helper;
    public final Runnable task;

    public TaskChain(int kind, Object helper, Runnable task) {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
        this.helper = helper;
        this.task = task;
    }

    @Override
    public void run() {
        // Any exception from the task propagates to the caller.
        this.task.run();
    }
}
