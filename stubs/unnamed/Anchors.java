// Stands in for Compose's Alignment constants.
package unnamed;

public final class Anchors {
    public static final HorizontalAnchor horizontalStart = new HorizontalAnchor(-1.0f, false);
    public static final HorizontalAnchor horizontalEnd = new HorizontalAnchor(1.0f, false);
    public static final VerticalAnchor verticalTop = new VerticalAnchor(-1.0f);
    public static final VerticalAnchor verticalCenter = new VerticalAnchor(0.0f);
    public static final VerticalAnchor verticalBottom = new VerticalAnchor(1.0f);
}
