/*
 * A callback run once a dialog is shown; it dispatches on kind and handles only kind 12.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * Runs when a dialog has been shown; kind 12 keeps a confirmation's dialog on its DialogView.
 */
public final class DialogReadyAction implements ActionCallbackProvider {
    public final int kind;
    public final Object target;

    public DialogReadyAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object handle(Object obj) {
        switch (kind) {
            case 12:
                ((DialogView) target).dialog = (AlertDialog) obj;
                return UnitValue.INSTANCE;
            // Every other kind throws IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
