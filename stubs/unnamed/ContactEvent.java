// Stand-in for the commons library's contact event: a date string and the contacts provider's event type.
package unnamed;

public final class ContactEvent {
    public String value;
    public int type;

    public ContactEvent(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
