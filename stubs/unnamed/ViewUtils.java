// Stands in for the commons library's view extensions.
package unnamed;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

public final class ViewUtils {
    /** Draws the text's links without underlines; each link keeps its URL. */
    public static void styleLinks(TextView view) {
        SpannableString text = new SpannableString(view.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setUnderlineText(false);
                }
            }, start, end, 0);
        }
        view.setText(text);
    }

    /** Shows the view when the condition holds, else takes it out of the layout. */
    public static void showIf(android.view.View view, boolean condition) {
        view.setVisibility(condition ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
