/*
 * An LruCache that doesn't override sizeOf, so each entry counts as 1 and maxSize is a count of
 * entries.
 */
package unnamed;

import android.util.LruCache;

/**
 * The app's cache of contact lookups, keeping the most recently used entries.
 */
public final class CacheStore extends LruCache<Object, Object> {
    public CacheStore(int maxSize) {
        super(maxSize);
    }
}
