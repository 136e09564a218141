/*
 * Keeps one shared empty list for callers that need a default list of entries.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class DefaultEntries {
    public static final List<Object> EMPTY = Collections.emptyList();

    private DefaultEntries() {
    }
}
