// Stands in for Compose's Placeable size.
package unnamed;

public final class PlaceableItem {
    public final int width;
    public final int height;

    public PlaceableItem(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
