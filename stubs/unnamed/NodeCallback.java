// Stands in for a node's callback.
package unnamed;

public interface NodeCallback {
}
