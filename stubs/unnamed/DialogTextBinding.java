// Stands in for the commons library's view binding of its scrolling text dialog.
package unnamed;

import android.view.LayoutInflater;
import android.widget.ScrollView;

import ir.torvitia.smsmafia.R;

import org.fossify.commons.views.MyTextView;

public final class DialogTextBinding {
    public final ScrollView b;
    public final MyTextView c;

    public DialogTextBinding(ScrollView root, MyTextView text) {
        this.b = root;
        this.c = text;
    }

    public static DialogTextBinding c(LayoutInflater inflater) {
        ScrollView root = (ScrollView) inflater.inflate(R.layout.dialog_scroll_text, null, false);
        return new DialogTextBinding(root, root.findViewById(R.id.dialog_scroll_text));
    }
}
