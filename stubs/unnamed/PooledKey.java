// Stands in for Glide's Poolable: a key that goes back to its pool.
package unnamed;

public interface PooledKey {
    void release();
}
