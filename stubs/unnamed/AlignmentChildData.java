// Stands in for Compose's Box child data.
package unnamed;

public final class AlignmentChildData {
    public final LayoutAlignment alignment;

    public AlignmentChildData(LayoutAlignment alignment) {
        this.alignment = alignment;
    }
}
