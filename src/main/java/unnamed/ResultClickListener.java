/*
 * Both constructors take the same two arguments in swapped order, and that order alone sets the
 * mode. (items, selected) gives mode 0 and ResultActivity.onPlayerBoxClick; (selected, items)
 * gives mode 1 and onSelectAllClick. Each handler receives the clicked view with both collections.
 */
package unnamed;

import android.view.View;

import ir.torvitia.smsmafia.mafia.ResultActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

    // Click listener that forwards to ResultActivity; the mode picks the handler
    public final class ResultClickListener implements View.OnClickListener {
        public final int mode;
        public final ArrayList items;
        public final LinkedHashSet selected;
        public ResultClickListener(ArrayList items, LinkedHashSet selected){
            this.mode = 0;
            this.items = items;
            this.selected = selected;
        }
        public ResultClickListener(LinkedHashSet selected, ArrayList items){
            this.mode = 1;
            this.selected = selected;
            this.items = items;
        }
        @Override
        public final void onClick(View view) {
            if (mode == 0) ResultActivity.onPlayerBoxClick(view, this.items, this.selected);
            else ResultActivity.onSelectAllClick(view, this.items, this.selected);
        }
    }
