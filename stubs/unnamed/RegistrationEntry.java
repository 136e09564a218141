// Stands in for a library internal: an entry of a registration, its target and its value.
package unnamed;

public final class RegistrationEntry {
    public HandlerTarget target;
    public Object value;
}
