// Stands in for a Compose internal: a set that values are added to.
package unnamed;

import java.util.LinkedHashSet;

public final class ValueSet {
    public final LinkedHashSet<Object> values = new LinkedHashSet<>();

    public void add(Object value) {
        values.add(value);
    }
}
