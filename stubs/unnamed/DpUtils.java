// Stands in for Compose's Dp helpers.
package unnamed;

public final class DpUtils {
    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
