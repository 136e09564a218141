// Stands in for Kotlin's string concatenation of a number between two strings.
package unnamed;

public final class Texts {
    public static String wrapNumber(String prefix, String suffix, int number) {
        return prefix + number + suffix;
    }
}
