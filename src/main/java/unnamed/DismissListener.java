/*
 * Holds no state and does nothing when the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closing a storage-access instruction without OK: its callback runs only on OK, so nothing is
 * left to undo.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
