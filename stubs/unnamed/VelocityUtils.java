// Stands in for Compose's Velocity accessors: x and y packed as float bits in one long.
package unnamed;

public final class VelocityUtils {
    /** The y component, held in the low 32 bits. */
    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
