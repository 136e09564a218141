/*
 * Handles a tap on an instruction picture: it dismisses the DialogView's dialog if there is one
 * and runs its callback, just as confirming would.
 */
package unnamed;

import android.view.View;

/**
 * A tap on the picture of a storage-access instruction (kind 0 the folder, 1 the document)
 * confirms it as the OK button does.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final DialogView dialogView;
    public final int kind;

    public PreviewClickListener(DialogView dialogView, int kind) {
        this.dialogView = dialogView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                // dialog can be null before it has been shown; the callback runs either way.
                if (dialogView.dialog != null) {
                    dialogView.dialog.dismiss();
                }
                dialogView.callback.invoke();
                return;
            default:
                // Any other kind throws.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
