// Stands in for a saved scroll position on an axis.
package unnamed;

public final class AxisOffset {
    public final ScrollAxis axis;
    public final float position;

    public AxisOffset(ScrollAxis axis, float position) {
        this.axis = axis;
        this.position = position;
    }
}
