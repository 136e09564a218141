// Stands in for an action that a click asks a dispatcher to carry out.
package unnamed;

public interface ActionRequest {
}
