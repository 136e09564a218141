// Stands in for a value that wraps a one-argument callback.
package unnamed;

public final class CallbackValue {
    public final ActionCallbackProvider callback;

    public CallbackValue(ActionCallbackProvider callback) {
        this.callback = callback;
    }
}
