/*
 * Holds the pieces of a text-input dialog once it is on screen.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog that asks for a text; it keeps its shown dialog.
 */
public final class InputDialog {
    public AlertDialog dialog;
    /** Gets the text that the positive button accepts (DialogClickLambda kind 3). */
    public ActionCallbackProvider callback;
}
