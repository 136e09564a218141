// Stands in for emoji2's EmojiTextViewHelper.HelperInternal.
package unnamed;

public abstract class EmojiHelperBase {
    public abstract android.text.InputFilter[] sanitizeInputFilters(android.text.InputFilter[] filters);

    public abstract boolean isEnabled();

    public abstract void setAllCaps(boolean allCaps);

    public abstract void setEnabled(boolean enabled);

    public abstract android.text.method.TransformationMethod wrapTransformationMethod(android.text.method.TransformationMethod method);
}
