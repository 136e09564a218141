// Stands in for Material3's MenuPosition.Vertical.
package unnamed;

public interface VerticalPosition {
    int position(PixelRect anchorBounds, long windowSize, int menuHeight);
}
