/*
 * Handles a view click by kind. Only kind 22 is known, and it runs the owning ResetDialog's
 * onReset without dismissing the dialog. Any other kind throws on the first click, not when the
 * handler is built.
 */
package unnamed;

import android.view.View;

/**
 * A dialog button's click; kind 22 is a reset dialog's neutral button.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ButtonClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind != 22) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        ((ResetDialog) owner).onReset.invoke();
    }
}
