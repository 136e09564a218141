// Stands in for emoji2's text view helper of API 19 and newer, handing on to EmojiTextViewHelper.
package unnamed;

public final class EmojiHelperDelegate {
    public final androidx.emoji2.viewsintegration.EmojiTextViewHelper helper;
    public boolean enabled = true;

    public EmojiHelperDelegate(android.widget.TextView textView) {
        this.helper = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView);
    }

    public android.text.InputFilter[] sanitizeInputFilters(android.text.InputFilter[] filters) {
        return helper.getFilters(filters);
    }

    public void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        helper.setEnabled(enabled);
    }

    public android.text.method.TransformationMethod wrapTransformationMethod(android.text.method.TransformationMethod method) {
        return helper.wrapTransformationMethod(method);
    }
}
