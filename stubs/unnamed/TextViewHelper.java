// Stands in for emoji2's EmojiTextViewHelper of a text view, handing on to it.
package unnamed;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView view;

    private androidx.emoji2.viewsintegration.EmojiTextViewHelper emoji;

    public TextViewHelper(TextView view) {
        this.view = view;
    }

    private androidx.emoji2.viewsintegration.EmojiTextViewHelper emoji() {
        if (emoji == null) {
            emoji = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(view);
        }
        return emoji;
    }

    public android.text.InputFilter[] getFilters(android.text.InputFilter[] filters) {
        return emoji().getFilters(filters);
    }

    public void setAllCaps(boolean allCaps) {
        emoji().setAllCaps(allCaps);
    }

    public void setEnabled(boolean enabled) {
        emoji().setEnabled(enabled);
    }
}
