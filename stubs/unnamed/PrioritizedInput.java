// Stands in for an input posted with a priority (0 default, 1 overlay).
package unnamed;

public interface PrioritizedInput extends DispatchInput {
}
