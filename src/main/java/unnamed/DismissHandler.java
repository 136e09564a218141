/*
 * A dismiss listener that dispatches on kind. For kind 1 it looks up the OptionsDialog's onDismiss
 * at dismiss time and runs it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's closing; kind 1 tells an options dialog's dismiss callback.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public DismissHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        // The callback is read when the dialog closes, not at construction, so one set later still
        // runs; null means there is nothing to run.
        ActionListener onDismiss = ((OptionsDialog) owner).onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
}
