// Stands in for kotlinx.serialization's descriptor schema cache, sized at creation.
package unnamed;

public final class SizedCache {
    public final java.util.Map<Object, Object> entries;

    public SizedCache(int capacity) {
        this.entries = new java.util.HashMap<>(capacity);
    }
}
