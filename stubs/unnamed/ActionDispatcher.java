// Stands in for the receiver of a click's action requests.
package unnamed;

public interface ActionDispatcher {
    void dispatch(ActionRequest request);
}
