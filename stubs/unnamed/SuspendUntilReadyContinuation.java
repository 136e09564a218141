// Stands in for the continuation of Compose's Latch.await.
package unnamed;

public final class SuspendUntilReadyContinuation extends BaseContinuation {
    public final SuspendLatch owner;
    public PendingWaiter waiter;
    public Object result;
    public int label;

    public SuspendUntilReadyContinuation(SuspendLatch owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.suspendUntilReady(this);
    }
}
