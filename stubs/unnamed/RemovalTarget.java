// Stands in for what a suspended removal removes from.
package unnamed;

public interface RemovalTarget {
}
