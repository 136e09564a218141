/*
 * Wraps a TextView and forwards input filters, all-caps and enabled settings to a TextViewHelper
 * reached through the target of a SettingsExportHolder made for the same view. loadAttributes
 * reads one boolean from the view's text style attributes, true when absent, and applies it as the
 * enabled setting.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final TextView textView;
    public final SettingsExportHolder helper;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.helper = new SettingsExportHolder(textView);
    }

    public final InputFilter[] applyFilters(InputFilter[] filters) {
        // The cast throws ClassCastException if the holder's target is not a TextViewHelper; the
        // same holds in the other forwarding methods.
        TextViewHelper checks = (TextViewHelper) this.helper.target;
        return checks.getFilters(filters);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.textView.getContext();
        int[] attrIds = Styleables.textView;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // Recycling in finally releases the TypedArray even when reading a value throws.
            obtainStyledAttributes.recycle();
        }
        applyEnabled(enabled);
    }

    public final void applyAllCaps(boolean allCaps) {
        TextViewHelper checks = (TextViewHelper) this.helper.target;
        checks.setAllCaps(allCaps);
    }

    public final void applyEnabled(boolean enabled) {
        TextViewHelper checks = (TextViewHelper) this.helper.target;
        checks.setEnabled(enabled);
    }
}
