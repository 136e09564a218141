/*
 * Keeps a mutable reference to the dialog, null until something assigns it.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog to pick one of several items; it keeps its shown dialog.
 */
public final class SelectionDialog {
    public AlertDialog dialog;
}
