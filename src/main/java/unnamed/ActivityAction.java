/*
 * Defers one action on an activity until invoke. Kind 17 casts the activity to ThreadActivity, so
 * another activity type fails the cast and any other kind throws, both at invoke time.
 */
package unnamed;

import ir.torvitia.smsmafia.activities.ThreadActivity;

/**
 * An action on an activity, picked by kind: 17 reads the thread's older messages.
 */
public final class ActivityAction implements ActionListener {
    public final int kind;
    public final Object activity;

    public ActivityAction(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 17:
                ((ThreadActivity) this.activity).loadOlderMessages();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
