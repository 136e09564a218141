// Stands in for Compose's MutableState: a value read with getValue and replaced with setValue.
package unnamed;

public class MutableState implements State {
    /**
     * A plain field, unlike Compose's MutableState, whose reads and writes the snapshot system
     * tracks.
     */
    private Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
