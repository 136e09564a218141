// Stands in for Compose's Color: UNSPECIFIED, and equal compares two packed colours.
package unnamed;

public final class Color {
    public static final long UNSPECIFIED = 16L;

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
