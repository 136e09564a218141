// Stands in for the Kotlin standard library's addAll of an iterable to a collection.
package unnamed;

import java.util.Collection;

public final class IterableUtils {
    public static boolean addAll(Iterable items, Collection target) {
        boolean changed = false;
        for (Object item : items) {
            changed |= target.add(item);
        }
        return changed;
    }
}
