/*
 * Wraps a row's root view and its status icon; bind finds the icon by id inside the given view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.torvitia.smsmafia.R;

/**
 * The row under the last sent message with its sent or delivered icon (layout item_thread_spacer).
 */
public final class StatusBinding implements ItemBinding {
    public final View root;
    public final ImageView icon;

    public StatusBinding(View root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    public static StatusBinding bind(View view) {
        // findViewById returns null when the view has no thread_success child, so a wrong layout
        // leaves icon null.
        return new StatusBinding(view, view.findViewById(R.id.thread_success));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
