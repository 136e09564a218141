// Stands in for an input that posts events to a dispatcher.
package unnamed;

public interface DispatchInput {
}
