// Stands in for a coroutine dispatcher provider.
package unnamed;

public interface DispatcherProvider {
}
