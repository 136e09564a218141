// Stands in for Compose's TextUnit: c is Unspecified and a compares two packed units.
package unnamed;

public final class kg3 {
    public static final long c = 0L;

    public static boolean a(long first, long second) {
        return first == second;
    }
}
