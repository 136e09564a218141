// Stands in for small stream predicates, picked by kind (3 keeps non-null values).
package unnamed;

public final class EntryPredicate implements java.util.function.Predicate {
    public final int kind;

    public EntryPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 3:
                return value != null;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
