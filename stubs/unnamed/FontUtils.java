// Stands in for the commons library's typeface of the app's font setting: the named font in the style, or the system one.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class FontUtils {
    public static Typeface getTypeface(Context context, String fontName, Integer style) {
        return Typeface.create(fontName, style != null ? style : Typeface.NORMAL);
    }
}
