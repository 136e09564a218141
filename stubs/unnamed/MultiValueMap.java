// Stand-in for the vCard library's list multimap: properties by class and parameters by name, each key with its values in order.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class MultiValueMap {
    public final LinkedHashMap<Object, List<Object>> map = new LinkedHashMap<>();

    public void put(Object key, Object value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** The first value under the key, or null. */
    public Object get(Object key) {
        // Acts as ez-vcard's first(key); the library's get returns the key's whole list of values.
        List<Object> values = map.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public void removeAll(Object key) {
        map.remove(key);
    }
}
