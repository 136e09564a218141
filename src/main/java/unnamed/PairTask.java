/*
 * Carries a kind and two values to run on the main thread. Kind 18 shows a draft in a
 * ThreadActivity.
 */
package unnamed;

import ir.torvitia.smsmafia.activities.ThreadActivity;

/**
 * A step on the main thread with two values, picked by kind: 18 puts the thread's draft into its
 * text field.
 */
public final class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // For this kind, first must be the ThreadActivity and second the draft text.
            case 18:
                ((ThreadActivity) this.first).showDraft((String) this.second);
                return;
            default:
                // Any other kind throws, so a new kind needs its own case.
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
