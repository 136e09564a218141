// Stands in for a dispatcher's handler queue: registered handlers (newest first), posted inputs, and the event in progress.
package unnamed;

public final class HandlerQueue {
    public final java.util.ArrayDeque<EventHandler> registered = new java.util.ArrayDeque<>();
    public final java.util.ArrayList<Object> inputs = new java.util.ArrayList<>();
    public final EventScheduler scheduler = new EventScheduler();
    /** 0 when idle, -1 while an event is in progress. */
    public int state;
    public EventHandler activeHandler;
    public DispatchInput activeInput;
    public boolean hasHandlers;

    public void refresh() {
        hasHandlers = !registered.isEmpty();
    }

    public void enqueue(HandlerDispatcher dispatcher, Object input, int priority) {
        inputs.add(input);
    }

    /** The newest registered handler; the priority -1 takes any. */
    public EventHandler findHandler(int priority) {
        return registered.peekFirst();
    }
}
