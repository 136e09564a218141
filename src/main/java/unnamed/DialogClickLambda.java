/*
 * Positive-button listener for input dialogs. kind chooses whether owner is read as a
 * PermissionDialog or an InputDialog, and onClick checks the field before passing its text on.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The positive button of an input dialog, picked by kind (0 and 3).
 */
public final class DialogClickLambda implements View.OnClickListener {
    public final DialogBinding binding;
    public final Object owner;
    public final AlertDialog dialog;
    public final int kind;

    public DialogClickLambda(DialogBinding binding, Object owner, AlertDialog dialog, int kind) {
        this.binding = binding;
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * Checks the input: an empty text keeps the dialog open with an error on the field; any other
     * goes, trimmed, to the owner (kind 0 a PermissionDialog's controller, kind 3 an InputDialog's
     * callback) and the dialog closes.
     */
    @Override
    public void onClick(View view) {
        // binding.content must be an EditText, or the cast throws ClassCastException.
        android.widget.EditText field = (android.widget.EditText) binding.content;
        String text = field.getText().toString().trim();
        if (text.isEmpty()) {
            field.setError(field.getContext().getString(ir.torvitia.smsmafia.R.string.empty_name));
            return;
        }
        // Every kind other than 0 is read as an InputDialog, so owner must match the kind or the
        // cast throws.
        ActionCallbackProvider callback = kind == 0 ? (ActionCallbackProvider) ((PermissionDialog) owner).controller : ((InputDialog) owner).callback;
        callback.handle(text);
        // The dialog is dismissed only after handle returns, so a callback that throws leaves it
        // open.
        dialog.dismiss();
    }
}
