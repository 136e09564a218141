// Stands in for kotlinx.coroutines' continuation of AbstractFlow.collect.
package unnamed;

public final class RunSuspendContinuation extends BaseContinuation {
    public final MultiPurposeHandler owner;
    public FlowCollectorScope collector;
    public Object result;
    public int label;

    public RunSuspendContinuation(MultiPurposeHandler owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed, so collect picks up at the saved label.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(collector.collector, this);
    }
}
