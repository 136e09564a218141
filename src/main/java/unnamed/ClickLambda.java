/*
 * Handles a view click by kind. Only kind 9 is known, and any other kind throws on click. The
 * owner must be a PermissionDialog whose extra field holds the shown AlertDialog, which the click
 * dismisses.
 */
package unnamed;

import android.view.View;

/**
 * A dialog button's click, picked by kind (9: the internet dialog's positive button).
 */
public final class ClickLambda implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind != 9) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        // OK closes the internet dialog; its callback runs when it closes.
        ((androidx.appcompat.app.AlertDialog) ((PermissionDialog) owner).extra).dismiss();
    }
}
