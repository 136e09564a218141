package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button listener picked by kind; target is the MultiPurposeHandler whose dialog it
 * serves.
 */
public final class ListenerHolder implements DialogInterface.OnClickListener {
    public final int kind;
    public final MultiPurposeHandler target;

    public ListenerHolder(int kind, MultiPurposeHandler target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kinds 7 and 8 are the dialogs' positive buttons; the shared dialogs issue writes them.
        throw new UnsupportedOperationException("ListenerHolder kind " + kind + " is not brought in yet");
    }
}
