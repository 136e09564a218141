// Stands in for Compose's factory of a cache's missing entries, picked by kind; no kind is part of this build (only DetailsDialog's unused measuring constructor makes one).
package unnamed;

public final class EntryFactory {
    public final int kind;
    public final Object owner;

    public EntryFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public Object create(Object key) {
        throw new UnsupportedOperationException("EntryFactory kind " + kind + " is not part of this build");
    }
}
