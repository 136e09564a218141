/*
 * Wraps a delegate built around a TextView and passes filter, all-caps, enabled and transformation
 * calls on to it only while EmojiRegistry reports that emoji support is configured.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Each call checks EmojiRegistry.isConfigured at call time. Until support is configured, inputs are
 * returned unchanged and only the enabled flag is kept.
 */
public final class ConfiguredEmojiHelper extends EmojiHelperBase {
    public final EmojiHelperDelegate delegate;

    public ConfiguredEmojiHelper(TextView implementation) {
        this.delegate = new EmojiHelperDelegate(implementation);
    }

    @Override
    public final InputFilter[] sanitizeInputFilters(InputFilter[] inputFilterArr) {
        if (!EmojiRegistry.isConfigured()) {
            // The same array instance is returned untouched.
            return inputFilterArr;
        }
        return this.delegate.sanitizeInputFilters(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {
        // Read straight from the delegate in both states, so a flag stored before configuration is
        // still reported.
        return this.delegate.enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (!EmojiRegistry.isConfigured()) {
            return;
        }
        this.delegate.setAllCaps(allCaps);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Without emoji support only the flag is stored
        if (!EmojiRegistry.isConfigured()) {
            this.delegate.enabled = enabled;
        } else {
            this.delegate.setEnabled(enabled);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!EmojiRegistry.isConfigured()) {
            return transformationMethod;
        }
        return this.delegate.wrapTransformationMethod(transformationMethod);
    }
}
