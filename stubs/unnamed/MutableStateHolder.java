// Stands in for kotlinx.coroutines' MutableStateFlow as the recomposer keeps its state in it.
package unnamed;

public final class MutableStateHolder {
    private Object value;

    /** Sets the new state when the current one is the expected one; a null expected state always sets it. */
    public final synchronized boolean updateState(Object expected, Object update) {
        if (expected != null && !expected.equals(value)) {
            return false;
        }
        value = update;
        return true;
    }

    public final synchronized Object getValue() {
        return value;
    }
}
