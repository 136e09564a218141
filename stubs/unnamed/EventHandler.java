// Stands in for a handler registered with one dispatcher at a time.
package unnamed;

public abstract class EventHandler {
    public HandlerDispatcher dispatcher;

    public abstract void onEvent(EventCallback event);
}
