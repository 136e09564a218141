// Stand-in for the Kotlin standard library's natural order comparator (NaturalOrderComparator).
package unnamed;

import java.util.Comparator;

public final class PositionComparators {
    public static final Comparator DEFAULT_ORDER = Comparator.naturalOrder();
}
