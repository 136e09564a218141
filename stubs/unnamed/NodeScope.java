// Stands in for a node's scope.
package unnamed;

public interface NodeScope {
}
