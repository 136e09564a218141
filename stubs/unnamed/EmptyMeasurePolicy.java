// Stands in for Compose's empty Box measure policy.
package unnamed;

public final class EmptyMeasurePolicy implements LayoutMeasurePolicy {
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();
}
