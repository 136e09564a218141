package unnamed;

/**
 * Holds two ints in one long, the first in the high 32 bits and the second in the low 32 bits. For
 * (5L << 32) | 2, min is 2, max is 5, length is 3, and the range is reversed.
 */
public final class TextRange {
    public static final int ZERO_START;
    public static final long ZERO = Range.pack(0, 0);
    public final long packed;

    static {
        ZERO_START = 0;
    }

    public TextRange(long j) {
        this.packed = j;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * A range is collapsed when both halves are equal, whichever order they are in.
     */
    public static final boolean isCollapsed(long j) {
        return (int) (j >> 32) == (int) (j & 4294967295L);
    }

    public static final int getLength(long j) {
        return getMax(j) - getMin(j);
    }

    public static final int getMax(long j) {
        return Math.max((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final int getMin(long j) {
        return Math.min((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final boolean isReversed(long j) {
        return ((int) (j >> 32)) > ((int) (j & 4294967295L));
    }

    public static String formatRange(long j) {
        StringBuilder sb = new StringBuilder("TextRange(");
        sb.append((int) (j >> 32));
        sb.append(", ");
        return StringUtils.finish(sb, (int) (j & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextRange) && this.packed == ((TextRange) obj).packed;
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
