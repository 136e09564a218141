// Stands in for Kotlin's CoroutineContext.Element defaults and Compose's TextRange packing.
package unnamed;

public final class Range {
    /** Packs start into the high 32 bits and end into the low 32 bits. */
    public static long pack(int start, int end) {
        // Negative values pass here; Compose's TextRange rejects them.
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static ContextElement getElement(ContextElement element, ContextKey key) {
        return element.getKey().equals(key) ? element : null;
    }

    public static ContextChain removeKey(ContextElement element, ContextKey key) {
        return element.getKey().equals(key) ? EmptyChain.INSTANCE : element;
    }

    /** The context with other's elements added; an element of other replaces one with its key. */
    public static ContextChain plusContext(ContextChain context, ContextChain other) {
        if (other == EmptyChain.INSTANCE) {
            return context;
        }
        // Kotlin's plus also keeps a ContinuationInterceptor last; here each added element goes
        // last.
        return (ContextChain) other.accumulate((acc, element) -> {
            ContextElement added = (ContextElement) element;
            ContextChain removed = ((ContextChain) acc).without(added.getKey());
            return removed == EmptyChain.INSTANCE ? added : new CombinedChain(removed, added);
        }, context);
    }

    /** Runs the block now; reads are not tracked here. */
    public static void observe(BaseNode node, ActionListener block) {
        block.invoke();
    }
}
