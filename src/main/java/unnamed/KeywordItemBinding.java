/*
 * Binds a blocked keyword's row, casting the row and looking up its title, overflow icon and popup
 * anchor. IndexedCallback builds one of these for each bind and uses the anchor to place the
 * popup.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.torvitia.smsmafia.R;

/**
 * A blocked keyword's row (layout item_manage_blocked_keyword): the keyword and its menu button.
 */
public final class KeywordItemBinding {
    public final RelativeLayout root;
    public final TextView title;
    public final ImageView overflowIcon;
    /**
     * Kept separate from overflowIcon because the popup is anchored here and not on the icon.
     */
    public final View overflowAnchor;

    public KeywordItemBinding(RelativeLayout root, TextView title, ImageView overflowIcon, View overflowAnchor) {
        this.root = root;
        this.title = title;
        this.overflowIcon = overflowIcon;
        this.overflowAnchor = overflowAnchor;
    }

    public static KeywordItemBinding bind(View view) {
        // The row must be a RelativeLayout; if an id is missing, findViewById leaves that field
        // null.
        return new KeywordItemBinding((RelativeLayout) view, view.findViewById(R.id.manage_blocked_keyword_title),
                view.findViewById(R.id.overflow_menu_icon), view.findViewById(R.id.overflow_menu_anchor));
    }
}
