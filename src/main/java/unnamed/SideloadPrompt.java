/*
 * Builds and shows the dialog in the constructor, so creating the object is enough to display it.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

/**
 * Tells the user that this copy of the app was sideloaded; closing it runs the callback.
 */
public final class SideloadPrompt {
    public final AlertDialog dialog;

    public SideloadPrompt(Activity activity, ActionListener callback) {
        // The OK button only dismisses; the dismiss listener then runs the callback, and it also
        // fires on a back press or other cancel, so the callback runs however the dialog closes.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.sideloaded_app)
                .setPositiveButton(R.string.ok, (d, which) -> d.dismiss())
                .setOnDismissListener(d -> callback.invoke())
                .create();
        dialog.show();
    }
}
