// Stands in for Compose's InternalPointerEvent: the changes of each pointer and the event they came from.
package unnamed;

public final class InternalPointerEvent {
    public final Cache changes;
    public final Records event;

    public InternalPointerEvent(Cache changes, Records event) {
        this.changes = changes;
        this.event = event;
    }
}
