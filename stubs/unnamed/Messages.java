// Stands in for Kotlin's string concatenation of a message and a number.
package unnamed;

public final class Messages {
    public static String concat(int number, String prefix) {
        return prefix + number;
    }
}
