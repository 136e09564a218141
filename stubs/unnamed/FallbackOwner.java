// Stands in for a library internal: the fallback owner of a registration, whose b() leads to a dispatcher.
package unnamed;

public final class FallbackOwner {
    public RegistrationDispatcher dispatcher;

    public FallbackOwner b() {
        return this;
    }
}
