/*
 * Sends a long press on an attachment or on the text of a thread's message row to the row's own
 * handler. It serves both as a view long-click listener and as a Kotlin-style callback. The kind
 * is checked in the constructor and does not change what either entry point does.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

/**
 * A long press on a part of a thread's message row, picked by kind: 0 an attachment, 1 the text;
 * both start the selection at the row.
 */
public final class LongClickHandler implements View.OnLongClickListener, ActionListener {
    public final ItemActionHandler row;
    public final int kind;

    public LongClickHandler(ItemActionHandler row, int kind) {
        // Kinds other than 0 and 1 fail here, at construction.
        if (kind != 0 && kind != 1) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.row = row;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        ((ThreadViewHolder) this.row).viewLongClicked();
        // Returning true consumes the press, so the view does not also treat it as a click.
        return true;
    }

    @Override
    public Object invoke() {
        ((ThreadViewHolder) this.row).viewLongClicked();
        // The callback form gives Unit after the same row call.
        return Unit.INSTANCE;
    }
}
