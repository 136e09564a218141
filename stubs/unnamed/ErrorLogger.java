// Stands in for lifecycle's Lifecycling error path: a missing adapter constructor is a fault.
package unnamed;

public final class ErrorLogger {
    public static void report(Throwable error) {
        throw new RuntimeException(error);
    }
}
