// Stands in for Kotlin's `until`: from up to, not including, to.
package unnamed;

public final class RangeHelpers {
    public static StepRange range(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return new IntSpan(1, 0, 1);
        }
        return new IntSpan(from, to - 1, 1);
    }
}
