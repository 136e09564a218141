// Stands in for Kotlin's EmptyList.
package unnamed;

import java.util.AbstractList;

public final class EmptyEntries extends AbstractList<Object> {
    public static final EmptyEntries INSTANCE = new EmptyEntries();

    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public final int size() {
        return 0;
    }
}
