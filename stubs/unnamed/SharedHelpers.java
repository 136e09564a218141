// Stands in for Compose's AbsoluteAlignment constants.
package unnamed;

public final class SharedHelpers {
    public static final HorizontalAnchor windowStart = new HorizontalAnchor(-1.0f, true);
    public static final HorizontalAnchor windowEnd = new HorizontalAnchor(1.0f, true);
}
