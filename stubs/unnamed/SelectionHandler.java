// Stands in for a one-argument callback that a click hands its item to.
package unnamed;

public interface SelectionHandler {
    void select(Object item);
}
