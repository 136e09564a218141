// Stands in for an event waiting in a dispatcher's scheduler.
package unnamed;

public final class ScheduledEvent {
    public final EventCallback event;

    public ScheduledEvent(EventCallback event) {
        this.event = event;
    }
}
