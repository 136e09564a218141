/*
 * Holds the views of the participants panel; the participant rows are added to holder.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The thread screen's panel for editing the participants: a row per participant and a done button.
 */
public final class ParticipantsBinding {
    public final View panel;
    public final LinearLayout holder;
    public final Button done;

    public ParticipantsBinding(View panel, LinearLayout holder, Button done) {
        this.panel = panel;
        this.holder = holder;
        this.done = done;
    }
}
