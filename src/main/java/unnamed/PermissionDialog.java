/*
 * Used in several ways. The no-argument form is filled field by field, as MessagesDaoImpl does
 * with host and extra. The activity constructors build and show their dialogs immediately.
 * jsonToContacts reads host as a Gson, so it only works on an instance filled that way.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.fossify.commons.models.SimpleContact;

/**
 * Under one name: the app's permission and confirmation dialogs, and the keyboard handler that
 * Compose's text input drives (its view, its lazy InputMethodManager and its controller), and the
 * messages DAO's converters (host its Gson, extra the attachment type). As an input dialog
 * (SwitchLambda kind 0) its controller gets the text that the positive button accepts.
 */
public final class PermissionDialog {
    /**
     * These fields are all typed Object and shared by every use. Each use stores its own kind of
     * value in them, and readers cast.
     */
    public Object view;
    public Object inputManagerLazy;
    public Object controller;
    public Object host;
    public Object extra;

    public PermissionDialog() {
    }

    /**
     * Tells that unlocking the paid feature needs the internet to check the purchase, with a link
     * to the store page (SwitchLambda kind 14 fills it); closing it runs the callback.
     */
    public PermissionDialog(Activity activity, ActionListener callback) {
        // In this form host holds the activity, not a Gson.
        this.host = activity;
        DialogTextBinding text = DialogTextBinding.inflate(activity.getLayoutInflater());
        // The OK button has no listener, so it only closes the dialog. Every way of closing the
        // dialog runs the callback through the dismiss listener.
        AlertDialog.Builder builder = Checks.alertBuilder(activity)
                .setPositiveButton(ir.torvitia.smsmafia.R.string.ok, null)
                .setOnDismissListener(d -> callback.invoke());
        // SwitchLambda kind 14 receives this object together with the dialog's root and text
        // views, which it fills.
        Checks.setupDialog(activity, text.root, builder, 0, null, true, new SwitchLambda(14, this, new DialogBinding(text.root, text.text)), 0);
    }

    /**
     * Asks to confirm a deletion. With skipOption a box offers to skip the recycle bin; the
     * callback gets whether it is ticked.
     */
    public PermissionDialog(Activity activity, String message, boolean skipOption, ActionCallbackProvider callback) {
        // The check box is always created but only added to the dialog when skipOption is set.
        // Without it, isChecked stays false, so the callback gets false.
        android.widget.CheckBox skipRecycleBin = new android.widget.CheckBox(activity);
        skipRecycleBin.setText(ir.torvitia.smsmafia.R.string.thread_skip_recycle_bin);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(ir.torvitia.smsmafia.R.string.ok, (d, which) -> callback.handle(skipRecycleBin.isChecked()))
                .setNegativeButton(ir.torvitia.smsmafia.R.string.cancel, null);
        if (skipOption) {
            builder.setView(skipRecycleBin);
        }
        this.host = activity;
        // extra keeps the dialog that was shown.
        this.extra = builder.show();
    }

    /** The participants column: JSON to contacts. */
    public final ArrayList<SimpleContact> jsonToContacts(String json) {
        // The anonymous TypeToken subclass keeps the generic list type for Gson. host must hold a
        // Gson here, or the cast throws.
        return ((Gson) this.host).fromJson(json, new TypeToken<ArrayList<SimpleContact>>() {}.getType());
    }
}
