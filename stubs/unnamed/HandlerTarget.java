// Stands in for a library internal: a target that keeps its registered handlers.
package unnamed;

import java.util.ArrayList;

public final class HandlerTarget {
    public final ArrayList handlers = new ArrayList();
}
