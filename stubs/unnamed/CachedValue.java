// Stands in for a node's cached value.
package unnamed;

public interface CachedValue {
}
