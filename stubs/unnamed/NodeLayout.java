// Stands in for Compose's Placeable.PlacementScope: places a placeable at an offset.
package unnamed;

public final class NodeLayout {
    public static void place(NodeLayout scope, PlacementSpec placeable, int x, int y) {
        placeable.placeAt(x, y);
    }
}
