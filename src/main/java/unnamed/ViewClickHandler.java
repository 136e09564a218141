/*
 * Forwards a dialog click to its owner. Both stored objects are cast only at click time, so a
 * wrong kind or type shows up then rather than at construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog button's click; kind 12 is an options dialog's OK.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object dialog;

    public ViewClickHandler(int kind, Object owner, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind != 12) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        ((OptionsDialog) owner).confirm((AlertDialog) dialog);
    }
}
