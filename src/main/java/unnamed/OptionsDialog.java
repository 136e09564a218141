/*
 * Keeps the chosen option and both callbacks of an options dialog. confirm passes chosen to the
 * callback before dismissing the dialog, and chosen can still be null at that point.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog of options: its OK hands the chosen option to the callback, and closing it tells the
 * dismiss callback.
 */
public final class OptionsDialog {
    public final ActionCallbackProvider callback;
    public final ActionListener onDismiss;
    public Object chosen;

    public OptionsDialog(ActionCallbackProvider callback, ActionListener onDismiss) {
        this.callback = callback;
        this.onDismiss = onDismiss;
    }

    public void confirm(AlertDialog dialog) {
        callback.handle(chosen);
        dialog.dismiss();
    }
}
