// Stands in for Kotlin's CoroutineContext.
package unnamed;

public interface ContextChain {
    ContextElement find(ContextKey key);

    Object accumulate(BinaryFunction op, Object initial);

    ContextChain combine(ContextChain other);

    ContextChain without(ContextKey key);
}
