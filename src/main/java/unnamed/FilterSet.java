/*
 * Pairs a raw map of entries with a filter that starts null and is set after construction.
 */
package unnamed;

import java.util.Map;

public final class FilterSet {
    public final Map entries;
    public EntryFilter filter;

    public FilterSet(Map entries) {
        this.entries = entries;
    }
}
