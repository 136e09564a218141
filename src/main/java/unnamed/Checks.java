/*
 * Holds static dialog and argument helpers. setupDialog follows a default-mask convention: each
 * set bit replaces its argument before use. The dialog is then built, shown and given to the
 * callback. checkDecoder and checkEncoder throw on a null argument, with a message that names it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class Checks {
    private Checks() {
    }

    /** A mutable holder that starts with the given value. */
    public static AtomicReference<Object> create(Object initial) {
        return new AtomicReference<>(initial);
    }

    /** The app's alert dialog builder. */
    public static MaterialAlertDialogBuilder alertBuilder(Activity activity) {
        return new MaterialAlertDialogBuilder(activity);
    }

    /**
     * Shows the builder's dialog with the view. A set mask bit takes the default for its
     * argument: 4 no title id, 8 an empty title, 16 cancel on touch outside, 32 no callback. The
     * callback gets the shown dialog.
     */
    public static void setupDialog(Activity activity, View view, AlertDialog.Builder builder, int titleId, String titleText, boolean cancelOnTouchOutside, ActionCallbackProvider callback, int mask) {
        // The mask is applied first, so an argument whose bit is set is ignored whatever was
        // passed. For example, mask 40 (8 plus 32) gives an empty title and no callback.
        if ((mask & 4) != 0) {
            titleId = 0;
        }
        if ((mask & 8) != 0) {
            titleText = "";
        }
        if ((mask & 16) != 0) {
            cancelOnTouchOutside = true;
        }
        if ((mask & 32) != 0) {
            callback = null;
        }
        // No dialog is shown for an activity that is finishing or destroyed, since its window
        // can't host one.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // A title id wins over title text; with neither, the dialog has no title.
        if (titleId != 0) {
            builder.setTitle(titleId);
        } else if (titleText != null && !titleText.isEmpty()) {
            builder.setTitle(titleText);
        }
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        // The callback runs after show, so the dialog's buttons exist when it looks them up.
        if (callback != null) {
            callback.handle(dialog);
        }
    }

    /** Kotlin's parameter check: the decoder must not be null. */
    public static void checkDecoder(Decoder decoder) {
        if (decoder == null) {
            throw new NullPointerException("Parameter specified as non-null is null: decoder");
        }
    }

    /** Kotlin's parameter check: the encoder must not be null. */
    public static void checkEncoder(Encoder encoder) {
        if (encoder == null) {
            throw new NullPointerException("Parameter specified as non-null is null: encoder");
        }
    }
}
