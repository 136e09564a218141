// Stands in for SnapshotStateList's lambdas over a collection, picked by kind (0: the element is in it; 3: keep only its elements).
package unnamed;

public final class CollectionMembership implements ActionCallbackProvider {
    public final int kind;
    public final java.util.Collection collection;

    public CollectionMembership(int kind, java.util.Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public Object handle(Object obj) {
        switch (kind) {
            case 0:
                return collection.contains(obj);
            case 3:
                return ((java.util.List) obj).retainAll(collection);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
