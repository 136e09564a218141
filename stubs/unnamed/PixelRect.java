// Stands in for Compose's IntRect.
package unnamed;

public final class PixelRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PixelRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    /** The centre, x in the high 32 bits and y in the low 32 bits. */
    public long center() {
        int x = left + width() / 2;
        int y = top + height() / 2;
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
