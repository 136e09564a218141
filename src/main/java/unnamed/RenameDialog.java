/*
 * Shows a single-line field holding the conversation's current title. The positive button's click
 * handling is replaced after the dialog is shown, so a blank title shows an error and keeps the
 * dialog open.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

/**
 * Asks for a conversation's new title, starting from its current one; a title that is not blank
 * goes to the callback.
 */
public final class RenameDialog {
    public final AlertDialog dialog;
    public final EditText input;

    public RenameDialog(Activity activity, Conversation conversation, ActionCallbackProvider callback) {
        input = new EditText(activity);
        input.setId(R.id.rename_conversation_input);
        input.setSingleLine(true);
        input.setText(conversation.title);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rename_conversation)
                .setView(input)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // The listener is set after show because getButton only returns the button once the dialog
        // is shown. A listener passed to setPositiveButton would close the dialog even on a blank
        // title.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Surrounding spaces are trimmed, so a title of only spaces counts as empty and " Bob
            // " is passed on as "Bob".
            String title = input.getText().toString().trim();
            if (title.isEmpty()) {
                input.setError(activity.getString(R.string.empty_name));
                return;
            }
            callback.handle(title);
            dialog.dismiss();
        });
    }
}
