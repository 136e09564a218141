/*
 * Wraps one long that holds two int endpoints, the first in the high 32 bits and the second in the
 * low 32 bits. The static helpers work on the raw long, so callers can use them without creating a
 * TextRange. Equality and hashing compare only the packed value. Each half is read as a signed
 * int, so low bits of all ones read as -1.
 */
package unnamed;

public final class TextRange {
    public static final int ZERO_START;
    public static final long ZERO = Range.pack(0, 0);
    public final long packed;

    static {
        ZERO_START = 0;
    }

    public TextRange(long packed) {
        this.packed = packed;
    }

    public static final boolean areEqual(long packed, long other) {
        return packed == other;
    }

    public static final boolean isCollapsed(long packed) {
        // A range is collapsed when both halves are equal, whichever order they come in.
        return (int) (packed >> 32) == (int) (packed & 4294967295L);
    }

    /**
     * Length ignores direction: halves 7 and 3 give max 7, min 3 and length 4.
     */
    public static final int getLength(long packed) {
        return getMax(packed) - getMin(packed);
    }

    public static final int getMax(long packed) {
        return Math.max((int) (packed >> 32), (int) (packed & 4294967295L));
    }

    public static final int getMin(long packed) {
        return Math.min((int) (packed >> 32), (int) (packed & 4294967295L));
    }

    /**
     * Reversed means the first half is greater than the second; for halves 7 and 3 this is true.
     */
    public static final boolean isReversed(long packed) {
        return ((int) (packed >> 32)) > ((int) (packed & 4294967295L));
    }

    /**
     * The first half is appended here, and StringUtils.finish receives the second half and the
     * closing parenthesis.
     */
    public static String formatRange(long packed) {
        StringBuilder sb = new StringBuilder("TextRange(");
        sb.append((int) (packed >> 32));
        sb.append(", ");
        return StringUtils.finish(sb, (int) (packed & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TextRange) && this.packed == ((TextRange) other).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return formatRange(this.packed);
    }
}
