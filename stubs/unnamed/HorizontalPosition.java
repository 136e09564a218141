// Stands in for Material3's MenuPosition.Horizontal.
package unnamed;

public interface HorizontalPosition {
    int position(PixelRect anchorBounds, long windowSize, int menuWidth, Direction layoutDirection);
}
