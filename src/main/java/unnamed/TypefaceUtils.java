/*
 * App-wide static cache: the three fields describe one load and are read and replaced together.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * The app's custom typeface, cached with the font type and file it was loaded for.
 */
public final class TypefaceUtils {
    public static Typeface cachedTypeface;
    public static int cachedFontType = -1;
    public static String cachedFontFileName = "";
}
