// Stands in for Compose's SubList view of a SnapshotStateList.
package unnamed;

/**
 * Unlike Compose's SubList, nothing here checks whether the list behind it changed since the view
 * was made.
 */
public final class StateSubList extends java.util.AbstractList {
    public final SnapshotStateList list;
    public final int offset;
    private int size;

    public StateSubList(SnapshotStateList list, int fromIndex, int toIndex) {
        this.list = list;
        this.offset = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        java.util.Objects.checkIndex(index, size);
        return list.get(offset + index);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object set(int index, Object element) {
        java.util.Objects.checkIndex(index, size);
        return list.set(offset + index, element);
    }

    @Override
    public void add(int index, Object element) {
        java.util.Objects.checkIndex(index, size + 1);
        list.add(offset + index, element);
        size++;
    }

    @Override
    public Object remove(int index) {
        java.util.Objects.checkIndex(index, size);
        size--;
        return list.remove(offset + index);
    }
}
