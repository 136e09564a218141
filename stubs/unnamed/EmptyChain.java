// Stands in for Kotlin's EmptyCoroutineContext.
package unnamed;

public final class EmptyChain implements ContextChain {
    public static final EmptyChain INSTANCE = new EmptyChain();

    private EmptyChain() {
    }

    @Override
    public ContextElement find(ContextKey key) {
        return null;
    }

    @Override
    public Object accumulate(BinaryFunction op, Object initial) {
        return initial;
    }

    @Override
    public ContextChain combine(ContextChain other) {
        return other;
    }

    @Override
    public ContextChain without(ContextKey key) {
        return this;
    }
}
