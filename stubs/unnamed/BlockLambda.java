// Stands in for the guarded block of a text input session, picked by kind.
package unnamed;

public final class BlockLambda {
    public final ActionLambda action;
    public final java.util.concurrent.atomic.AtomicReference<Object> pending;
    public final SuspendLambdaTask block;
    public final Object continuation;
    public final int kind;

    public BlockLambda(ActionLambda action, java.util.concurrent.atomic.AtomicReference<Object> pending, SuspendLambdaTask block, Object continuation, int kind) {
        this.action = action;
        this.pending = pending;
        this.block = block;
        this.continuation = continuation;
        this.kind = kind;
    }
}
