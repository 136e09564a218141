// Stands in for Material3's anchor-aligned horizontal menu position.
package unnamed;

public final class AnchorHorizontalPosition implements HorizontalPosition {
    public final HorizontalAnchor menuAlignment;
    public final HorizontalAnchor anchorAlignment;
    public final int offset;

    public AnchorHorizontalPosition(HorizontalAnchor menuAlignment, HorizontalAnchor anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public int position(PixelRect anchorBounds, long windowSize, int menuWidth, Direction layoutDirection) {
        int anchorOffset = anchorAlignment.align(0, anchorBounds.width(), layoutDirection);
        int menuOffset = -menuAlignment.align(0, menuWidth, layoutDirection);
        int resolvedOffset = layoutDirection == Direction.Ltr ? offset : -offset;
        return anchorBounds.left + anchorOffset + menuOffset + resolvedOffset;
    }
}
