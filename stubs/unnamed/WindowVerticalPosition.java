// Stands in for Material3's window-aligned vertical menu position with a margin.
package unnamed;

public final class WindowVerticalPosition implements VerticalPosition {
    public final VerticalAnchor alignment;
    public final int margin;

    public WindowVerticalPosition(VerticalAnchor alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public int position(PixelRect anchorBounds, long windowSize, int menuHeight) {
        int windowHeight = (int) (windowSize & 0xFFFFFFFFL);
        if (menuHeight >= windowHeight - 2 * margin) {
            return Anchors.verticalCenter.align(menuHeight, windowHeight);
        }
        int y = alignment.align(menuHeight, windowHeight - 2 * margin) + margin;
        return Math.max(margin, Math.min(y, windowHeight - margin - menuHeight));
    }
}
