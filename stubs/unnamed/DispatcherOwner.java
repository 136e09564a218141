// Stands in for the owner of an event dispatcher.
package unnamed;

public interface DispatcherOwner {
}
