// Stands in for the commons library's view binding of its scrolling text dialog.
package unnamed;

import android.view.LayoutInflater;
import android.widget.ScrollView;

import ir.torvitia.smsmafia.R;

import org.fossify.commons.views.MyTextView;

public final class DialogTextBinding {
    public final ScrollView root;
    public final MyTextView text;

    public DialogTextBinding(ScrollView root, MyTextView text) {
        this.root = root;
        this.text = text;
    }

    public static DialogTextBinding inflate(LayoutInflater inflater) {
        ScrollView root = (ScrollView) inflater.inflate(R.layout.dialog_scroll_text, null, false);
        return new DialogTextBinding(root, root.findViewById(R.id.dialog_scroll_text));
    }
}
