package unnamed;

import android.view.View;

/**
 * A dialog button's click, picked by kind (9: the internet dialog's positive button).
 */
public final class ClickLambda implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        throw new UnsupportedOperationException("ClickLambda kind " + kind + " is not brought in yet");
    }
}
