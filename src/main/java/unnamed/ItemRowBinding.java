/*
 * View binding for a label/value row, keeping the inflated row and its two text views together.
 * The kind is stored alongside but does not change what getRoot returns.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A row of a label and its value, picked by kind: 6 a row of a message's details (layout
 * item_message_details_row).
 */
public final class ItemRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView label;
    public final TextView value;
    public final int kind;

    public ItemRowBinding(LinearLayout root, TextView label, TextView value, int kind) {
        this.root = root;
        this.label = label;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // The LinearLayout passed in is the view the binding reports as its root.
        return root;
    }
}
