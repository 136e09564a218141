// Stands in for Material3's anchor-aligned vertical menu position.
package unnamed;

public final class AnchorVerticalPosition implements VerticalPosition {
    public final VerticalAnchor menuAlignment;
    public final VerticalAnchor anchorAlignment;
    public final int offset;

    public AnchorVerticalPosition(VerticalAnchor menuAlignment, VerticalAnchor anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public int position(PixelRect anchorBounds, long windowSize, int menuHeight) {
        int anchorOffset = anchorAlignment.align(0, anchorBounds.height());
        int menuOffset = -menuAlignment.align(0, menuHeight);
        return anchorBounds.top + anchorOffset + menuOffset + offset;
    }
}
