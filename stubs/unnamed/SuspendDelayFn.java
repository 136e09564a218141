// Stands in for Kotlin's Function3.
package unnamed;

public interface SuspendDelayFn {
    Object invoke(Object first, Object second, Object third);
}
