// Stands in for a renamed coroutine dispatcher provider.
package unnamed;

public interface DispatcherProvider {
}
