// Stands in for the event that a dispatcher hands to its handlers.
package unnamed;

public interface EventCallback {
}
