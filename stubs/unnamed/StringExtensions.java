// Stands in for the commons library's string helpers.
package unnamed;

public final class StringExtensions {
    /** The name with the suffix at its end, added when it is not there yet. */
    public static String adjustSuffix(String name, String suffix) {
        return name.endsWith(suffix) ? name : name.concat(suffix);
    }

    /** True when the name has no character that a file name can't have. */
    public static boolean isValidFilename(String name) {
        for (char c : name.toCharArray()) {
            if ("/\\:*?\"<>|".indexOf(c) >= 0 || c < ' ') {
                return false;
            }
        }
        return true;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text != null && text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
