// Stands in for Compose's MutableFloatState.
package unnamed;

public final class FloatState {
    /**
     * A plain field, so unlike Compose's state, reads and writes are not tracked.
     */
    private float value;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getAsFloat() {
        return value;
    }
}
