// Stands in for a growable array of values with a size.
package unnamed;

public final class SparseValues {
    public Object[] values;
    public int size;

    public SparseValues(int capacity) {
        this.values = new Object[capacity];
    }

    public Object valueAt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of " + size);
        }
        return values[index];
    }
}
