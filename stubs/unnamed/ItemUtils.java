// Stands in for Kotlin's string helpers (removeSuffix, substringAfterLast), handing on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class ItemUtils {
    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** The part after the last delimiter, or missing when there is none. */
    public static String afterLast(char delimiter, String text, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
