// Stands in for Compose's Color: i is Unspecified and c compares two packed colours.
package unnamed;

public final class o10 {
    public static final long i = 16L;

    public static boolean c(long first, long second) {
        return first == second;
    }
}
