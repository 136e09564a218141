// Stands in for Compose's node coordinator: the node it belongs to.
package unnamed;

public interface LayoutNodeCoordinates {
    BaseNode getNode();
}
