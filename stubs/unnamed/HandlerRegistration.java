// Stands in for a library internal that registers a handler: its dispatcher or, without one, its fallback owner.
package unnamed;

public final class HandlerRegistration {
    public RegistrationDispatcher dispatcher;
    public FallbackOwner fallbackOwner;
}
