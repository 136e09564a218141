// Stands in for Compose's LongSparseArray keyed by pointer id, handing on to androidx.collection's.
package unnamed;

import androidx.collection.LongSparseArray;

public final class Cache extends LongSparseArray<Object> {
    /** A null capacity takes the default of 10. */
    public Cache(Integer capacity) {
        super(capacity == null ? 10 : capacity);
    }
}
