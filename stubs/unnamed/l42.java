// Stands in for a renamed library internal: the dispatcher that a registration adds its value to.
package unnamed;

public final class l42 {
    /** Adds the value to the dispatcher. */
    public static void a(l42 dispatcher, Object value) {
        throw new UnsupportedOperationException("l42.a is not brought in yet");
    }
}
