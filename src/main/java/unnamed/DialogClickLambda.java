package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The positive button of an input dialog, picked by kind (0 and 3).
 */
public final class DialogClickLambda implements View.OnClickListener {
    public final DialogBinding binding;
    public final Object owner;
    public final AlertDialog dialog;
    public final int kind;

    public DialogClickLambda(DialogBinding binding, Object owner, AlertDialog dialog, int kind) {
        this.binding = binding;
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        throw new UnsupportedOperationException("DialogClickLambda kind " + kind + " is not brought in yet");
    }
}
