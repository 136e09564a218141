// Stands in for Compose's Box measure policy of an alignment.
package unnamed;

public final class AlignedMeasurePolicy implements LayoutMeasurePolicy {
    public final LayoutAlignment alignment;
    public final boolean propagateMinConstraints;

    public AlignedMeasurePolicy(LayoutAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
