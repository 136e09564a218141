// Stands in for the continuation of a view's guarded text input collection.
package unnamed;

public final class CollectWithGuardContinuation extends BaseContinuation {
    public final ViewFlowCollector owner;
    public Object result;
    public int label;

    public CollectWithGuardContinuation(ViewFlowCollector owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        owner.collectWithGuard(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
