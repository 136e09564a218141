// Stands in for Glide's Preconditions and Kotlin's equality intrinsic.
package unnamed;

public final class ObjectChecks {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
