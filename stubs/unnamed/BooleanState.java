// Stands in for Compose's MutableState<Boolean>.
package unnamed;

public final class BooleanState {
    private boolean value;

    public boolean getValue() {
        return value;
    }

    /**
     * Only stores the value: unlike Compose's MutableState, a write notifies no reader and
     * schedules no recomposition.
     */
    public void setValue(boolean value) {
        this.value = value;
    }
}
