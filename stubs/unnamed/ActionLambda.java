// Stands in for a small lambda of a text input session, picked by kind; its body is not part of this build.
package unnamed;

public final class ActionLambda {
    public final int kind;
    public final InputRequest request;
    public final ViewFlowCollector owner;

    public ActionLambda(int kind, InputRequest request, ViewFlowCollector owner) {
        this.kind = kind;
        this.request = request;
        this.owner = owner;
    }
}
