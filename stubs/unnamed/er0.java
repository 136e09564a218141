// Stands in for the Kotlin standard library's EmptyList (d).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class er0 {
    public static final List d = Collections.emptyList();
}
