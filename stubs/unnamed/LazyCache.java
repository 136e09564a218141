// Stands in for Compose's bounded cache whose missing entries a factory makes.
package unnamed;

import android.util.LruCache;

public final class LazyCache {
    public static LruCache<Object, Object> create(int maxSize, EntryFactory factory) {
        return new LruCache<Object, Object>(maxSize) {
            @Override
            protected Object create(Object key) {
                return factory.create(key);
            }
        };
    }
}
