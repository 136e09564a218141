// Stands in for a listener that hears a layout helper's state changes.
package unnamed;

public interface StateListener {
    void notifyChanged(StateListener listener);
}
