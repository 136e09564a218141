/*
 * Binds a row made of a single text view, with the kind fixed at construction; getRoot returns the
 * root text view for the list to attach.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A row that is one text view, picked by kind: 0 a message being sent, 1 a message not sent.
 */
public final class TextBinding implements ItemBinding {
    public final TextView root;
    public final TextView text;
    public final int kind;

    public TextBinding(TextView root, TextView text, int kind) {
        this.root = root;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
