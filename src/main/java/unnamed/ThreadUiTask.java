/*
 * Runs on the main thread and maps its kind to a step on ThreadActivity. Kinds with the same
 * outcome share one case, and any other kind throws.
 */
package unnamed;

import ir.torvitia.smsmafia.activities.ThreadActivity;

/**
 * The thread screen's step on the main thread after a background task, picked by kind: 2 shows
 * the loaded conversation, 4 reads it again after unarchiving, and 3, 5, 6 and 8 close the screen
 * after archiving, marking unread, restoring or deleting the thread.
 */
public final class ThreadUiTask implements Runnable {
    public final ThreadActivity activity;
    public final int kind;

    public ThreadUiTask(ThreadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ThreadActivity activity = this.activity;
        switch (this.kind) {
            case 2:
                activity.refreshTitle();
                activity.invalidateOptionsMenu();
                return;
            case 4:
                // Task kind 10 runs off the main thread, and the menu is rebuilt only after it
                // returns, posted back with runOnUiThread because views must be touched on the
                // main thread.
                AppUtils.runInBackground(() -> {
                    new ThreadActivityTask(activity, 10).invoke();
                    activity.runOnUiThread(activity::invalidateOptionsMenu);
                });
                return;
            case 3:
            case 5:
            case 6:
            case 8:
                activity.finish();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
