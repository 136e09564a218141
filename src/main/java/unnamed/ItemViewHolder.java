/*
 * Finds the views of a contact suggestion row once, so a list can reuse them on every bind.
 * Instances come only from of, because the constructor is private.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.torvitia.smsmafia.R;

/**
 * The views of a contact suggestion row (item_contact_with_number).
 */
public final class ItemViewHolder {
    public final ConstraintLayout rootView;
    /**
     * The same object as rootView; both names refer to the row's one ConstraintLayout.
     */
    public final ConstraintLayout container;
    public final ImageView photo;
    public final TextView nameView;
    public final TextView numberView;

    private ItemViewHolder(View view) {
        // The row view must be a ConstraintLayout, or this cast throws.
        rootView = (ConstraintLayout) view;
        container = (ConstraintLayout) view;
        // findViewById gives null when the id is absent, so a layout without these ids leaves null
        // fields.
        photo = view.findViewById(R.id.item_contact_image);
        nameView = view.findViewById(R.id.item_contact_name);
        numberView = view.findViewById(R.id.item_contact_number);
    }

    public static ItemViewHolder of(View view) {
        return new ItemViewHolder(view);
    }
}
