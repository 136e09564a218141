// Stands in for a library internal: the dispatcher that a registration adds its value to.
package unnamed;

public final class RegistrationDispatcher {
    /** Adds the value to the dispatcher. */
    public static void add(RegistrationDispatcher dispatcher, Object value) {
        throw new UnsupportedOperationException("RegistrationDispatcher.add is not part of this build");
    }
}
