// Stands in for Glide's BaseKeyPool of array keys: keeps up to 20 released keys for reuse.
package unnamed;

public final class KeyPool {
    public final java.util.ArrayDeque<ArrayPoolKey> keys = new java.util.ArrayDeque<>();

    public void recycle(ArrayPoolKey key) {
        if (keys.size() < 20) {
            keys.offer(key);
        }
    }
}
