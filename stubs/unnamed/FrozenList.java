// Stands in for kotlinx.collections.immutable's PersistentList: each change returns a new list.
package unnamed;

public class FrozenList extends java.util.AbstractList {
    private final Object[] items;

    public FrozenList(java.util.Collection items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= items.length) {
            throw new IndexOutOfBoundsException("Index " + index + " out of " + items.length);
        }
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public int count() {
        return items.length;
    }

    public FrozenListBuilder builder() {
        return new FrozenListBuilder(this);
    }

    /**
     * Every change copies all elements into a new array. The library's larger lists instead share
     * their unchanged parts between versions.
     */
    public FrozenList plus(Object element) {
        FrozenListBuilder builder = builder();
        builder.add(element);
        return builder.build();
    }

    public FrozenList plusAll(java.util.Collection elements) {
        if (elements.isEmpty()) {
            return this;
        }
        FrozenListBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    public FrozenList insert(int index, Object element) {
        FrozenListBuilder builder = builder();
        builder.add(index, element);
        return builder.build();
    }

    public FrozenList replace(int index, Object element) {
        FrozenListBuilder builder = builder();
        builder.set(index, element);
        return builder.build();
    }

    public FrozenList removeAt(int index) {
        FrozenListBuilder builder = builder();
        builder.remove(index);
        return builder.build();
    }

    /** The list without the elements the predicate answers true for; the same list if none. */
    public FrozenList removeAllMatching(ActionCallbackProvider predicate) {
        FrozenListBuilder builder = new FrozenListBuilder(java.util.Collections.emptyList());
        for (Object item : items) {
            if (!(Boolean) predicate.handle(item)) {
                builder.add(item);
            }
        }
        return builder.size() == items.length ? this : builder.build();
    }
}
