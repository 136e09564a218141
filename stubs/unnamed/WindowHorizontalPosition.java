// Stands in for Material3's window-aligned horizontal menu position.
package unnamed;

public final class WindowHorizontalPosition implements HorizontalPosition {
    public final HorizontalAnchor alignment;

    public WindowHorizontalPosition(HorizontalAnchor alignment) {
        this.alignment = alignment;
    }

    @Override
    public int position(PixelRect anchorBounds, long windowSize, int menuWidth, Direction layoutDirection) {
        int windowWidth = (int) (windowSize >> 32);
        if (menuWidth >= windowWidth) {
            return new HorizontalAnchor(0.0f, false).align(menuWidth, windowWidth, layoutDirection);
        }
        return alignment.align(menuWidth, windowWidth, layoutDirection);
    }
}
