// Stands in for kotlinx.coroutines' CoroutineScope.
package unnamed;

public interface CoroutineScopeType {
    ContextChain scopeContext();
}
