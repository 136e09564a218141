/*
 * Mutable key that matches pooled arrays by size and array class. Its release method passes the
 * key back, through recycle, to the pool given at construction.
 */
package unnamed;

public final class ArrayPoolKey implements PooledKey {
    public final KeyPool pool;
    public int size;
    public Class<?> arrayClass;

    public ArrayPoolKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void release() {
        pool.recycle(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ArrayPoolKey) {
            ArrayPoolKey other = (ArrayPoolKey) o;
            // Class objects are compared by identity, and hashCode agrees with this; for example,
            // size 4 with a null class gives 4 × 31 + 0 = 124.
            return size == other.size && arrayClass == other.arrayClass;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = size;
        result = 31 * result + (arrayClass != null ? arrayClass.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Key{"
                + "size="
                + size
                + "array="
                + arrayClass
                + "}";
    }
}
