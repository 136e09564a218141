/*
 * Runs one small action through a weak reference, so a queued task does not keep its target alive.
 * Kind 0 refreshes a RefreshTarget, kind 1 clears firstPending and any other kind clears
 * secondPending on a FlagHolder. Nothing happens once the referent has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTask implements Runnable {
    public final WeakReference ref;
    public final int kind;

    public WeakTask(FlagHolder holder, int kind) {
        this.kind = kind;
        // Both branches store the same weak reference; kind alone changes what run does.
        switch (kind) {
            case 2:
                this.ref = new WeakReference(holder);
                return;
            default:
                this.ref = new WeakReference(holder);
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.ref.get() != null) {
                    ((RefreshTarget) this.ref.get()).refresh();
                }
                return;
            case 1:
                if (this.ref.get() != null) {
                    ((FlagHolder) this.ref.get()).firstPending = false;
                }
                return;
            default:
                if (this.ref.get() != null) {
                    ((FlagHolder) this.ref.get()).secondPending = false;
                }
                return;
        }
    }

    /**
     * This form fixes kind 0, the refresh branch.
     */
    public WeakTask(RefreshTarget target) {
        this.kind = 0;
        this.ref = new WeakReference(target);
    }
}
