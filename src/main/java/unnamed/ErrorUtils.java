/*
 * A static helper that never returns normally.
 */
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * Throws IllegalArgumentException with the parts joined as its message.
     */
    public static void fail(String... parts) {
        // Example: fail("a", "b") throws with the message "ab"; no separators are added, and with
        // no parts the message is empty.
        StringBuilder message = new StringBuilder();
        for (String part : parts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }
}
