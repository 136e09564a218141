/*
 * Defers one UI action to a Runnable whose two Object slots are cast according to the kind. Only
 * kind 17 exists, and any other kind throws when run, not when built.
 */
package unnamed;

import android.widget.LinearLayout;

import ir.torvitia.smsmafia.mafia.SplashActivity;

/**
 * Runs a UI action picked by kind: 17 fades the game splash out.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public UiRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
                // first must be the LinearLayout and second the SplashActivity, or the casts throw
                // at run time.
                SplashActivity.fadeOutLayout((LinearLayout) first, (SplashActivity) second);
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
