// Stands in for Kotlin's IntRange: start to endInclusive.
package unnamed;

public final class IntSpan extends StepRange {
    public IntSpan(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
