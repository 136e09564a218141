// Stands in for Compose's TextUnit: UNSPECIFIED, and equal compares two packed units.
package unnamed;

public final class TextUnit {
    /**
     * Compose's Unspecified is nonzero.
     */
    public static final long UNSPECIFIED = 0L;

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
