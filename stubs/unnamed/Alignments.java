// Stands in for Compose's Alignment constants.
package unnamed;

public final class Alignments {
    public static final LayoutAlignment topStart = new LayoutAlignment(-1f, -1f);
    public static final LayoutAlignment topCenter = new LayoutAlignment(0f, -1f);
    public static final LayoutAlignment topEnd = new LayoutAlignment(1f, -1f);
    public static final LayoutAlignment centerStart = new LayoutAlignment(-1f, 0f);
    public static final LayoutAlignment center = new LayoutAlignment(0f, 0f);
    public static final LayoutAlignment centerEnd = new LayoutAlignment(1f, 0f);
    public static final LayoutAlignment bottomStart = new LayoutAlignment(-1f, 1f);
    public static final LayoutAlignment bottomCenter = new LayoutAlignment(0f, 1f);
    public static final LayoutAlignment bottomEnd = new LayoutAlignment(1f, 1f);
}
