// Stands in for Compose's focused bounds observer node.
package unnamed;

public interface FocusObserverNode {
    void onCoordinatesChanged(LayoutNodeCoordinates coordinates);
}
