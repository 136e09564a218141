// Stands in for Kotlin's string helpers (endsWith, replace), handing on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class KotlinStrings {
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** The text with every oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
