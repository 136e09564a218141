// Stands in for Compose's PopupPositionProvider.
package unnamed;

public interface PopupPlacement {
    long calculatePosition(PixelRect anchorBounds, long windowSize, Direction layoutDirection, long popupSize);
}
