/*
 * Pairs a scroll view with the column that holds the rows; getRoot returns the scroll view, so
 * whoever shows the binding shows the whole scrolling body.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * A scrolling dialog body and the column inside it, picked by kind: 0 a message's details (layout
 * dialog_message_details).
 */
public final class ScrollBinding implements ViewBinding {
    public final ScrollView root;
    public final LinearLayout content;
    public final int kind;

    public ScrollBinding(ScrollView root, LinearLayout content, int kind) {
        this.root = root;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
