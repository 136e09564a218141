// Stand-in for the Kotlin standard library's iterable helpers.
package unnamed;

import java.util.Collection;

public final class IterableHelpers {
    /** The size of a collection, or the default for any other iterable. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
