// Stands in for a suspend lambda of a text input session, picked by kind; its body is not part of this build.
package unnamed;

public final class SuspendLambdaTask {
    public final ViewFlowCollector owner;
    public final Object continuation;
    public final int kind;

    public SuspendLambdaTask(ViewFlowCollector owner, Object continuation, int kind) {
        this.owner = owner;
        this.continuation = continuation;
        this.kind = kind;
    }
}
