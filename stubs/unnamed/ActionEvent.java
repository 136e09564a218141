// Stands in for an event that a click passes to its source's handler.
package unnamed;

public interface ActionEvent {
}
