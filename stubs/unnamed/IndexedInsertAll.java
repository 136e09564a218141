// Stands in for SnapshotStateList's addAll-at-index lambda.
package unnamed;

public final class IndexedInsertAll implements ActionCallbackProvider {
    public final int index;
    public final java.util.Collection collection;

    public IndexedInsertAll(int index, java.util.Collection collection) {
        this.index = index;
        this.collection = collection;
    }

    @Override
    public Object handle(Object obj) {
        return ((java.util.List) obj).addAll(index, collection);
    }
}
