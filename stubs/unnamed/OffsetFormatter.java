// Stands in for Compose's DpOffset toString: x and y in dp, packed as float bits.
package unnamed;

public final class OffsetFormatter {
    public static String format(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        // Unspecified gives (NaN.dp, NaN.dp); Compose prints DpOffset.Unspecified.
        return "(" + x + ".dp, " + y + ".dp)";
    }
}
