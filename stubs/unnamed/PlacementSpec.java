// Stands in for a Compose internal: the placeable that a layout places.
package unnamed;

public interface PlacementSpec {
    void placeAt(int x, int y);
}
