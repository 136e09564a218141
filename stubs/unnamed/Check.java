// Stands in for Kotlin's require and Compose's precondition failures.
package unnamed;

public final class Check {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
