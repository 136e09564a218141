// Stands in for kotlinx.coroutines' Flow.
package unnamed;

public interface ValueFlow {
    Object collect(ValueCollector collector, ContinuationHandle continuation);
}
