// Stands in for kotlinx.coroutines' Dispatchers (the background one is Dispatchers.Default).
package unnamed;

public final class CoroutineDispatchers {
    public static final TaskDispatcher BACKGROUND = new TaskDispatcher() {
    };
}
