// Stands in for Kotlin's CombinedContext: a context and one element added to it.
package unnamed;

/**
 * This lacks Kotlin's equals, hashCode and toString, so two chains holding the same elements are
 * not equal here.
 */
public final class CombinedChain implements ContextChain {
    public final ContextChain left;
    public final ContextElement element;

    public CombinedChain(ContextChain left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ContextElement find(ContextKey key) {
        ContextElement found = element.find(key);
        return found != null ? found : left.find(key);
    }

    @Override
    public Object accumulate(BinaryFunction op, Object initial) {
        return op.invoke(left.accumulate(op, initial), element);
    }

    @Override
    public ContextChain combine(ContextChain other) {
        return Range.plusContext(this, other);
    }

    @Override
    public ContextChain without(ContextKey key) {
        if (element.find(key) != null) {
            return left;
        }
        ContextChain rest = left.without(key);
        if (rest == left) {
            return this;
        }
        return rest == EmptyChain.INSTANCE ? element : new CombinedChain(rest, element);
    }
}
