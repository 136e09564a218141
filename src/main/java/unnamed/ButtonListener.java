/*
 * Routes a dialog button click by kind; the click fails with an exception for any kind other than
 * 2 or 13.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button's click; kind picks the dialog: 2 a confirmation's yes, 13 a storage-access
 * instruction's OK. Both close the dialog and run its callback.
 */
public final class ButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
            case 13:
                // Both kinds cast target to DialogView and share one path.
                DialogView view = (DialogView) target;
                // The dialog is dismissed before the callback runs, so the callback runs with the
                // dialog already closing.
                dialog.dismiss();
                view.callback.invoke();
                return;
            default:
                // An unknown kind is caught only when a button is clicked, not when the listener
                // is made.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
