/*
 * inflate looks up the three children by id and casts the title and the container, so the layout
 * must use a TextView and a LinearLayout for them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The game's header card (layout item_game_header): a colour bar, a title and a container for the
 * rows under it.
 */
public final class HeaderBinding {
    public final View root;
    public final View colorBar;
    public final TextView title;
    public final LinearLayout container;

    public HeaderBinding(View root, View colorBar, TextView title, LinearLayout container) {
        this.root = root;
        this.colorBar = colorBar;
        this.title = title;
        this.container = container;
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the view takes the parent's layout params but is not added to
        // it; the caller adds it.
        View view = inflater.inflate(ir.torvitia.smsmafia.R.layout.item_game_header, parent, false);
        return new HeaderBinding(view, view.findViewById(ir.torvitia.smsmafia.R.id.headerColorBar),
                (TextView) view.findViewById(ir.torvitia.smsmafia.R.id.headerTitle),
                (LinearLayout) view.findViewById(ir.torvitia.smsmafia.R.id.headerContainer));
    }
}
