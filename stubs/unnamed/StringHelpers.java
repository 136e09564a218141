// Stand-in for the Kotlin standard library's string helpers.
package unnamed;

public final class StringHelpers {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
