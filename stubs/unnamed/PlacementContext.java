// Stands in for Compose's Placeable.PlacementScope.
package unnamed;

public abstract class PlacementContext {
    /** Places the item at the packed position (x high, y low). */
    public abstract void place(PlaceableItem placeable, long position);

    public static void placeAt(PlacementContext scope, PlaceableItem placeable, long position) {
        scope.place(placeable, position);
    }
}
