/*
 * Wraps one call on an activity for later invoke. Only kind 0 exists, and it casts the activity to
 * ManageBlockedKeywordsActivity, so another kind throws and another activity type fails the cast.
 */
package unnamed;

import ir.torvitia.smsmafia.activities.ManageBlockedKeywordsActivity;

/**
 * Work for an activity off the main thread; kind 0 reloads the blocked keywords screen.
 */
public final class ActivityRunnable implements ActionListener {
    public final Object activity;
    public final int kind;

    public ActivityRunnable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        ((ManageBlockedKeywordsActivity) activity).updateBlockedKeywords();
        return UnitValue.INSTANCE;
    }
}
