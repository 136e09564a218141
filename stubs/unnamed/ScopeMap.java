// Stands in for Compose's snapshot observer scope map: the current scope and the values it reads.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScopeMap {
    public Object currentScope;
    public int currentToken;
    public ValueMap currentValues;
    public final Map<Object, ValueMap> scopeValues = new LinkedHashMap<>();

    /** Records that the scope read the value in the read of this token. */
    public void record(Object value, int token, Object scope, ValueMap values) {
        values.put(value, token);
    }
}
