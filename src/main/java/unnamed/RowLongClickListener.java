/*
 * Copies a details row's shown value to the clipboard on a long press, using the dialog's context
 * as the activity for the copy.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A long press on a dialog's row, picked by kind: 0 copies the value of a message details row.
 */
public final class RowLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final DetailsDialog dialog;
    public final ItemRowBinding row;

    public RowLongClickListener(int kind, DetailsDialog dialog, ItemRowBinding row) {
        // Only kind 0 exists, so any other value fails at construction rather than at press time.
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
        this.dialog = dialog;
        this.row = row;
    }

    @Override
    public boolean onLongClick(View view) {
        // The text is read at press time, so it is whatever the row shows then; the cast throws if
        // the dialog's context is not an Activity.
        ActivityUtils.copyToClipboard((Activity) this.dialog.context, this.row.value.getText().toString());
        // Returning true marks the long press as handled.
        return true;
    }
}
