// Stands in for an HTTP library's map of header values.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HeadersBundle {
    public final Map<String, String> values = new HashMap<>();
}
