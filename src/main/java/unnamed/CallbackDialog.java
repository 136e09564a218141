/*
 * Builds the export-name dialog and hands a checked file name to the callback. The name field is
 * prefilled, and the dialog is shown through DialogUtils. Once the dialog exists, the OK button's
 * listener is replaced, so an empty or invalid name shows a toast and leaves the dialog open.
 * Cancel keeps the builder's behaviour and closes without calling back.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import ir.torvitia.smsmafia.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Asks for the name of the messages export file; OK with a valid name hands the name on.
 */
public final class CallbackDialog {
    public final ActionCallbackProvider callback;
    public AlertDialog dialog;

    public CallbackDialog(Activity activity, ActionCallbackProvider callback) {
        this.callback = callback;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_export_messages, null, false);
        TextInputEditText input = view.findViewById(R.id.export_messages_filename);
        // The prefill is the messages string, an underscore and the current time as
        // yyyy_MM_dd_HH_mm_ss. Locale.US keeps the digits ASCII, which suits a file name.
        input.setText(activity.getString(R.string.messages) + "_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date()));
        // A null listener still creates the button; the real click handling is set on the button
        // once the dialog is shown.
        AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder(activity).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null);
        DialogUtils.showDialog(activity, view, builder, R.string.export_messages, null, false, obj -> {
            dialog = (AlertDialog) obj;
            // A listener set on the button itself replaces the dialog's own handler, which would
            // dismiss the dialog on every click.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
                // The name is trimmed first, so a name of only spaces counts as empty.
                String name = String.valueOf(input.getText()).trim();
                if (name.isEmpty()) {
                    Toast.makeText(activity, R.string.empty_name, Toast.LENGTH_LONG).show();
                } else if (!StringExtensions.isValidFilename(name)) {
                    Toast.makeText(activity, R.string.invalid_name, Toast.LENGTH_LONG).show();
                } else {
                    // The name is passed on before the dialog closes.
                    callback.handle(name);
                    dialog.dismiss();
                }
            });
            return UnitValue.INSTANCE;
        }, 8);
    }
}
