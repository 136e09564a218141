// Stands in for a renamed library internal: a target that keeps its registered handlers (a).
package unnamed;

import java.util.ArrayList;

public final class v82 {
    public final ArrayList a = new ArrayList();
}
