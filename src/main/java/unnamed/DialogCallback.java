/*
 * When the export dialog is shown, handle replaces its positive button's listener with confirm, so
 * OK no longer closes the dialog by itself. confirm reads the name from the binding's text field
 * and rejects an empty or invalid name with a toast. For a valid name it joins the name to the
 * folder held in the MutableRef, stores that folder in preferences, passes the path and name to
 * the ExportCallback, and then dismisses the dialog.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

/**
 * Runs when a dialog has been shown; kind 4 is the settings-export dialog: its OK checks the file
 * name, keeps the folder as last_exported_settings_folder and hands the path and name on.
 */
public final class DialogCallback implements ActionCallbackProvider {
    public final RootViewHolder binding;
    public final SettingsExportHolder holder;
    public final MutableRef folder;
    public final ExportCallback callback;
    public final int kind;

    public DialogCallback(RootViewHolder binding, SettingsExportHolder holder, MutableRef folder, ExportCallback callback, int kind) {
        this.binding = binding;
        this.holder = holder;
        this.folder = folder;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object handle(Object obj) {
        // Any kind other than 4 throws before the dialog is touched.
        if (kind != 4) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        AlertDialog dialog = (AlertDialog) obj;
        // getButton gives a button only once the dialog is shown, so this must run after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> confirm(dialog));
        return UnitValue.INSTANCE;
    }

    private void confirm(AlertDialog dialog) {
        // holder.target must be a BaseActivity; it is the context for the toasts and the
        // preferences.
        BaseActivity activity = (BaseActivity) holder.target;
        // Trimmed, so a name made only of spaces counts as empty.
        String filename = String.valueOf(binding.editText.getText()).trim();
        if (filename.isEmpty()) {
            Toast.makeText(activity, R.string.empty_name, Toast.LENGTH_LONG).show();
            // Returning without dismiss keeps the dialog open so the user can correct the name.
            return;
        }
        if (!StringExtensions.isValidFilename(filename)) {
            Toast.makeText(activity, R.string.invalid_name, Toast.LENGTH_LONG).show();
            return;
        }
        // Example: folder "/a/b" and name "s.txt" give "/a/b/s.txt".
        String path = folder.value + "/" + filename;
        // The folder is stored before the callback runs, so it is remembered whatever the export
        // then does.
        new AppConfig(activity).prefs.edit().putString("last_exported_settings_folder", (String) folder.value).apply();
        callback.onExport(path, filename);
        // The dialog closes only after onExport returns.
        dialog.dismiss();
    }
}
