// Stands in for Kotlin's CoroutineContext.Element.
package unnamed;

public interface ContextElement extends ContextChain {
    ContextKey getKey();
}
