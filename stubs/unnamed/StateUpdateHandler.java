// Stands in for the handler of a composition request's state updates.
package unnamed;

public interface StateUpdateHandler {
}
