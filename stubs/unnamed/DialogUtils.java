// Stands in for the commons library's dialog helpers of an activity (its dialog builder and dialog setup).
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogUtils {
    public static AlertDialog.Builder getAlertDialogBuilder(Activity activity) {
        return new AlertDialog.Builder(activity);
    }

    /**
     * Shows the builder's dialog with the view, then hands the dialog to the callback. Each set
     * bit of defaults takes the default of its argument: 4 no title id, 8 no title text, 16
     * cancel on a touch outside, 32 no callback.
     */
    public static void showDialog(Activity activity, View view, AlertDialog.Builder builder, int titleId, String titleText, boolean cancelOnTouchOutside, ActionCallbackProvider callback, int defaults) {
        if ((defaults & 4) != 0) {
            titleId = 0;
        }
        if ((defaults & 8) != 0) {
            titleText = "";
        }
        if ((defaults & 16) != 0) {
            cancelOnTouchOutside = true;
        }
        if ((defaults & 32) != 0) {
            callback = null;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        builder.setView(view);
        if (titleId != 0) {
            builder.setTitle(titleId);
        } else if (titleText != null && !titleText.isEmpty()) {
            builder.setTitle(titleText);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        if (callback != null) {
            callback.handle(dialog);
        }
    }
}
