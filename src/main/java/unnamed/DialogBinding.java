/*
 * Pairs a dialog layout's root with its content view; DialogClickLambda casts content to EditText
 * to read the input.
 */
package unnamed;

import android.view.View;

/**
 * The views of a dialog's layout: its root and its content view (a text or an input field).
 */
public final class DialogBinding {
    public final View root;
    public final View content;

    public DialogBinding(View root, View content) {
        this.root = root;
        this.content = content;
    }
}
