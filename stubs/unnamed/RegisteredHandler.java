// Stands in for a library internal: a handler registered on a target.
package unnamed;

public final class RegisteredHandler {
    public final HandlerTarget target;
    public final HandlerCallback callback;

    public RegisteredHandler(HandlerTarget target, HandlerCallback callback) {
        this.target = target;
        this.callback = callback;
    }
}
