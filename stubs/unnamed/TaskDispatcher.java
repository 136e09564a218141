// Stands in for kotlinx.coroutines' CoroutineDispatcher.
package unnamed;

public interface TaskDispatcher {
}
