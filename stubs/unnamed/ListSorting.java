// Stand-in for the Kotlin standard library's in-place list sort (CollectionsKt.sortWith).
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListSorting {
    /** Sorts the list in place; equal elements keep their order. */
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
