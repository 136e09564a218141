// Stands in for the Kotlin standard library's text helpers (split and trim).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextHelper {
    /** The parts of the text between the delimiters, each kept, empty ones too. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        ArrayList<String> parts = new ArrayList<>();
        String source = text.toString();
        int start = 0;
        int index = 0;
        while (index <= source.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                // Here an empty delimiter is skipped; Kotlin's split matches it at every index.
                if (!delimiter.isEmpty() && source.startsWith(delimiter, index)) {
                    found = delimiter;
                    break;
                }
            }
            if (found != null) {
                parts.add(source.substring(start, index));
                index += found.length();
                start = index;
            } else {
                index++;
            }
        }
        parts.add(source.substring(start));
        return parts;
    }

    /** The text without the whitespace at both ends. */
    public static CharSequence trim(CharSequence text) {
        // This strips chars up to U+0020, unlike Kotlin's whitespace-based trim.
        return text.toString().trim();
    }
}
