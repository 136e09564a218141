/*
 * Stores the callback passed in; the final field cannot be swapped after construction.
 */
package unnamed;

/**
 * A dialog whose neutral button resets its choice to the default.
 */
public final class ResetDialog {
    public final ActionListener onReset;

    public ResetDialog(ActionListener onReset) {
        this.onReset = onReset;
    }
}
