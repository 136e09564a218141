// Stands in for kotlinx.coroutines' SafeCollector: a collector bound to the context it collects in.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class FlowCollectorScope extends BaseContinuation implements ValueCollector {
    public final ValueCollector collector;
    public final CoroutineContext collectContext;

    public FlowCollectorScope(ValueCollector collector, CoroutineContext collectContext) {
        super(null);
        this.collector = collector;
        this.collectContext = collectContext;
    }

    @Override
    public CoroutineContext getContext() {
        return collectContext;
    }

    /** Only an emit resumes this collector, and no emit is written here. */
    @Override
    public Object invokeSuspend(Object result) {
        throw new IllegalStateException("FlowCollectorScope resumed without an emit");
    }
}
