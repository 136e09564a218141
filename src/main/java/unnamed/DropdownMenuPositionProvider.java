/*
 * Places a dropdown popup next to an anchor. The constructor turns a packed offset into pixels and
 * builds fixed lists of horizontal and vertical candidate positions. calculatePosition tries the
 * candidates in order and keeps the first that fits the window, falling back to the last, a
 * window-edge position. It then reports the anchor and menu rectangles to the listener and returns
 * x and y packed into one long, x in the high 32 bits and y in the low 32.
 */
package unnamed;

import java.util.List;

public final class DropdownMenuPositionProvider implements PopupPlacement {
    public final long contentOffset;
    public final DensityScale density;
    public final int verticalMargin;
    public final PositionCalculatedListener onPositionCalculated;
    public final AnchorHorizontalPosition topAnchorLeft;
    public final AnchorHorizontalPosition topAnchorRight;
    public final WindowHorizontalPosition startAlignedHorizontal;
    public final WindowHorizontalPosition endAlignedHorizontal;
    public final AnchorVerticalPosition belowAnchorStart;
    public final AnchorVerticalPosition belowAnchorEnd;
    public final AnchorVerticalPosition aboveAnchorEnd;
    public final WindowVerticalPosition verticalOffsetStart;
    public final WindowVerticalPosition verticalOffsetEnd;

    public DropdownMenuPositionProvider(long contentOffset, DensityScale density, PositionCalculatedListener onPositionCalculated) {
        // A 48-unit margin converted through the density, kept free at the top and bottom window
        // edges.
        int margin = density.toPixels(48.0f);
        this.contentOffset = contentOffset;
        this.density = density;
        verticalMargin = margin;
        this.onPositionCalculated = onPositionCalculated;

        // The high 32 bits of the offset hold x, the low 32 bits hold y
        int offsetX = density.toPixels(Float.intBitsToFloat((int) (contentOffset >> 32)));
        HorizontalAnchor alignment;
        alignment = Anchors.horizontalStart;
        // Both anchored horizontal candidates use the same start-to-start or end-to-end alignment
        // and the same pixel offset.
        topAnchorLeft = new AnchorHorizontalPosition(alignment, alignment, offsetX);

        alignment = Anchors.horizontalEnd;
        topAnchorRight = new AnchorHorizontalPosition(alignment, alignment, offsetX);

        startAlignedHorizontal = new WindowHorizontalPosition(SharedHelpers.windowStart);
        endAlignedHorizontal = new WindowHorizontalPosition(SharedHelpers.windowEnd);

        // The low 32 bits are reinterpreted as float bits to recover y before conversion.
        int offsetY = density.toPixels(Float.intBitsToFloat((int) (contentOffset & 4294967295L)));
        VerticalAnchor top;
        top = Anchors.verticalTop;
        VerticalAnchor bottom;
        bottom = Anchors.verticalBottom;
        // The three anchored vertical candidates share offsetY and differ only in which anchor and
        // popup edges they align.
        belowAnchorStart = new AnchorVerticalPosition(top, bottom, offsetY);

        belowAnchorEnd = new AnchorVerticalPosition(bottom, top, offsetY);

        aboveAnchorEnd = new AnchorVerticalPosition(Anchors.verticalCenter, top, offsetY);

        // The window-edge vertical candidates apply verticalMargin from the top or the bottom.
        verticalOffsetStart = new WindowVerticalPosition(top, verticalMargin);
        verticalOffsetEnd = new WindowVerticalPosition(bottom, verticalMargin);
    }

    @Override
    public final long calculatePosition(PixelRect anchorBounds, long windowSize, Direction layoutDirection, long popupSize) {
        int anchorCenterX = (int) (anchorBounds.center() >> 32);
        int windowWidth = (int) (windowSize >> 32);
        // The edge fallback follows the anchor's half of the window, e.g. window width 1080 and
        // anchor centre 300 < 540 picks the start edge.
        WindowHorizontalPosition edge = anchorCenterX < windowWidth / 2 ? startAlignedHorizontal : endAlignedHorizontal;
        HorizontalPosition[] horizontalCandidates = new HorizontalPosition[3];
        int y = 0;
        horizontalCandidates[0] = topAnchorLeft;
        horizontalCandidates[1] = topAnchorRight;
        horizontalCandidates[2] = edge;
        List horizontal = ColorUtils.listOf(horizontalCandidates);
        int horizontalCount = horizontal.size();
        int index = 0;
        int x;
        // Take the first candidate that keeps the popup inside the window; the last one is used regardless
        while (true) {
            if (index >= horizontalCount) {
                x = 0;
                break;
            }
            HorizontalPosition position = (HorizontalPosition) horizontal.get(index);
            int popupWidth = (int) (popupSize >> 32);
            x = position.position(anchorBounds, windowSize, popupWidth, layoutDirection);
            // Fits when x >= 0 and x + width <= windowWidth, e.g. window 1080, popup 400, x = 700
            // gives 1100 and is rejected; the last candidate is taken without the check.
            if (index == horizontal.size() - 1 || x >= 0 && popupWidth + x <= windowWidth) {
                break;
            }
            index++;
        }

        int anchorCenterY = (int) (anchorBounds.center() & 4294967295L);
        int windowHeight = (int) (windowSize & 4294967295L);
        // The vertical fallback is chosen the same way, by the anchor's half of the window height.
        WindowVerticalPosition verticalEdge = anchorCenterY < windowHeight / 2 ? verticalOffsetStart : verticalOffsetEnd;
        List vertical = ColorUtils.listOf(new VerticalPosition[]{belowAnchorStart, belowAnchorEnd, aboveAnchorEnd, verticalEdge});
        int verticalCount = vertical.size();
        int verticalIndex = 0;
        // Same rule vertically, keeping the vertical margin free at both window edges
        while (verticalIndex < verticalCount) {
            VerticalPosition position = (VerticalPosition) vertical.get(verticalIndex);
            int popupHeight = (int) (popupSize & 4294967295L);
            int candidate = position.position(anchorBounds, windowSize, popupHeight);
            if (verticalIndex != vertical.size() - 1) {
                int margin = this.verticalMargin;
                // E.g. window height 2000 and margin 100: a 500-tall popup at 1450 ends at 1950 >
                // 1900, so the next candidate is tried.
                if (candidate < margin || popupHeight + candidate > windowHeight - margin) {
                    verticalIndex++;
                    continue;
                }
            }
            y = candidate;
            break;
        }

        // y is masked before OR-ing, so a negative y cannot sign-extend into the high bits and
        // overwrite x.
        long offset = (long) x << 32 | y & 4294967295L;
        int left = (int) (offset >> 32);
        int top = (int) (offset & 4294967295L);
        // Menu bounds are left and top plus the popup's width and height.
        PixelRect menuBounds = new PixelRect(left, top, (int) (popupSize >> 32) + left, (int) (popupSize & 4294967295L) + top);
        // The listener gets both rectangles before the offset is returned.
        onPositionCalculated.invoke(anchorBounds, menuBounds);
        return offset;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DropdownMenuPositionProvider)) return false;
        DropdownMenuPositionProvider other = (DropdownMenuPositionProvider) o;
        // Equality covers only the constructor inputs and the margin; the candidate positions are
        // derived from these.
        return this.contentOffset == other.contentOffset && ActivityUtils.areEqual(this.density, other.density) && this.verticalMargin == other.verticalMargin && ActivityUtils.areEqual(this.onPositionCalculated, other.onPositionCalculated);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(contentOffset) * 31;
        result = (density.hashCode() + result) * 31;
        result = DataClassHelpers.hashStep(verticalMargin, result, 31);
        return onPositionCalculated.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + OffsetFormatter.format(contentOffset) + ", density=" + density + ", verticalMargin=" + verticalMargin + ", onPositionCalculated=" + onPositionCalculated + ")";
    }
}
