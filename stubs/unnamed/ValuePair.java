// Stands in for Kotlin's Pair as bundleOf takes it.
package unnamed;

public final class ValuePair {
    public final String first;
    public final Object second;

    public ValuePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
