// Stands in for the scheduler of a dispatcher's events: it keeps them in order.
package unnamed;

public final class EventScheduler {
    public final java.util.ArrayList<ScheduledEvent> scheduled = new java.util.ArrayList<>();

    public void schedule(Object key, ScheduledEvent event) {
        scheduled.add(event);
    }
}
