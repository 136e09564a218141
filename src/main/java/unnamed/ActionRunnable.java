/*
 * Wraps a ManageActivity and an action code so that one Runnable type can call one of four static
 * callbacks on that activity when run. Codes 0, 1 and 2 pick the posted, delayed and queued
 * actions, and any other value falls to the scheduled action.
 */
package unnamed;

import ir.torvitia.smsmafia.mafia.ManageActivity;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final ManageActivity activity;

    public ActionRunnable(ManageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ManageActivity.onPostedAction(this.activity);
                break;
            case 1:
                ManageActivity.onDelayedAction(this.activity);
                break;
            case 2:
                ManageActivity.onQueuedAction(this.activity);
                break;
            default:
                ManageActivity.onScheduledAction(this.activity);
                break;
        }
    }
}
