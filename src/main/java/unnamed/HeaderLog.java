/*
 * Two of these only log a warning under the HeaderLog tag; the others always throw
 * IllegalStateException, so callers never go on after them.
 */
package unnamed;

/**
 * Static helpers that report an impossible state.
 */
public final class HeaderLog {
    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No branch matched");
    }

    /** Notes a list row of a kind that the list doesn't know. */
    public static void logUnknown() {
        android.util.Log.w("HeaderLog", "A row of an unknown kind");
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Behaves the same as error: it throws with the given message.
     */
    public static void raiseError(String message) {
        throw new IllegalStateException(message);
    }

    public static void log(String message) {
        android.util.Log.w("HeaderLog", message);
    }
}
