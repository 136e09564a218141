// Stands in for Compose's Color helpers on packed long colours.
package unnamed;

public final class PackedColor {
    public static final int initMarker = 0;

    public static boolean equalValues(long first, long second) {
        return first == second;
    }

    public static String describe(long color) {
        // Compose's Color instead prints channels and colour space.
        return String.format("Color(0x%016X)", color);
    }
}
