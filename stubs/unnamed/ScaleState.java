// Stands in for a Compose state of a scale.
package unnamed;

public final class ScaleState extends MutableState {
    public ScaleState(Object value) {
        super(value);
    }
}
