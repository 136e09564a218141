// Stands in for Compose's State: getValue() is its current value.
package unnamed;

public interface State {
    Object getValue();
}
