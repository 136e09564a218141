// Stands in for a kotlinx.coroutines collector that wraps another collector; kind picks the wrapping.
package unnamed;

public final class CollectorWrapper implements ValueCollector {
    public final int kind;
    public final ValueCollector downstream;

    public CollectorWrapper(int kind, ValueCollector downstream) {
        this.kind = kind;
        this.downstream = downstream;
    }
}
