// Stands in for a kotlinx.coroutines upstream flow.
package unnamed;

public interface SourceFlow extends ValueFlow {
}
