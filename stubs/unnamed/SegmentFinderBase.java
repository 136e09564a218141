// Stands in for Compose's grapheme cluster segment finder base.
package unnamed;

public abstract class SegmentFinderBase {
    public abstract int previousBoundary(int offset);

    public abstract int nextBoundary(int offset);
}
