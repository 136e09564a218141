/*
 * Stores a two-dimensional velocity as a single long, with the raw bits of the x float in the high
 * 32 bits and the bits of the y float in the low 32 bits. The static helpers read, combine and
 * format these longs directly, and the class wraps one long to give value equality and a string in
 * pixels per second.
 */
package unnamed;

public final class PackedVelocity {

    /**
     * Equality compares these bits rather than float values, so values packed from 0.0 and -0.0
     * are unequal.
     */
    public final long bits;

    public PackedVelocity(long bits) {
        this.bits = bits;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PackedVelocity) && this.bits == ((PackedVelocity) other).bits;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        return format(this.bits);
    }

    // Bit 0 of the mask keeps the current x, bit 1 keeps the current y
    public static long pack(long packed, float x, float y, int mask) {
        float newX;
        float newY;
        if ((mask & 1) != 0) {
            // The shift is arithmetic, but the int cast keeps only the low 32 bits of the shifted
            // value, and those are exactly the x bits.
            newX = Float.intBitsToFloat((int) (packed >> 32));
        } else {
            newX = x;
        }
        if ((mask & 2) != 0) {
            newY = Float.intBitsToFloat((int) (packed & 4294967295L));
        } else {
            newY = y;
        }
        // Masking the y bits stops a negative int from sign-extending over the x half when it is
        // widened to long.
        return ((long) Float.floatToRawIntBits(newX) << 32) | (Float.floatToRawIntBits(newY) & 4294967295L);
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static String format(long packed) {
        return "(" + getX(packed) + ", " + getY(packed) + ") px/sec";
    }

    public static final long plus(long packed, long other) {
        // Unpacks both operands, adds them per axis as floats and repacks the sums, so an axis
        // that overflows to infinity never spills into the other half.
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)) + Float.intBitsToFloat((int) (other >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 4294967295L)) + Float.intBitsToFloat((int) (4294967295L & other))) & 4294967295L);
    }

    public static final long minus(long packed, long other) {
        // Subtracts other from packed per axis, in the same way as plus.
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 4294967295L)) - Float.intBitsToFloat((int) (4294967295L & other))) & 4294967295L);
    }
}
