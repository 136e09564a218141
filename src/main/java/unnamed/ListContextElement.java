/*
 * Context-chain element that exposes a ListSource's items under one shared static key. Lookups,
 * removal and combining go through Range helpers.
 */
package unnamed;

import java.util.List;

public final class ListContextElement implements ListProvider, ContextElement {
    public static final ElementKey key = new ElementKey(23);
    public final ListSource source;

    public ListContextElement(ListSource source) {
        this.source = source;
    }

    @Override
    public final List getList(Integer i) {
        return this.source.getItems();
    }

    @Override
    public final ContextChain without(ContextKey context) {
        return Range.removeKey(this, context);
    }

    @Override
    public final ContextElement find(ContextKey keyComponent) {
        return Range.getElement(this, keyComponent);
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final Object accumulate(BinaryFunction op, Object initial) {
        return op.invoke(initial, this);
    }

    @Override
    public final ContextChain combine(ContextChain other) {
        return Range.plusContext(this, other);
    }

}
