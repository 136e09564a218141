/*
 * Connects a GameActivity's buttons to its static click handlers. Each ClickRouter is built with
 * one fixed action code and, on every click, forwards the activity and the clicked view to the
 * handler that code selects.
 */
package unnamed;

import android.view.View;

import ir.torvitia.smsmafia.mafia.GameActivity;

/**
 * Actions 0 to 3 each map to their own handler; any other value, negatives included, falls through
 * to onNextClick.
 */
public final class ClickRouter implements
    View.OnClickListener {

    /**
     * Set once in the constructor, so a router's target handler never changes; a different button
     * needs its own instance.
     */
    public final int action;
    public final GameActivity activity;

    public ClickRouter (GameActivity activity,
                        int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                GameActivity.onHelpClick(this.activity, v);
            break;
            case 1:
                GameActivity.onSaveClick(this.activity, v);
            break;
            case 2:
                GameActivity.onLoadClick(this.activity, v);
            break;
            case 3:
                GameActivity.onAddPlayerClick(this.activity, v);
            break;
            default:
                GameActivity.onNextClick(this.activity, v);
            break;
        }
    }
}
