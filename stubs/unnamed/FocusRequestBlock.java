// Stands in for a Compose node's suspend block, picked by kind; its body is not part of this build.
package unnamed;

public final class FocusRequestBlock {
    public final FocusableElementNode node;
    public final Object continuation;
    public final int kind;

    public FocusRequestBlock(FocusableElementNode node, Object continuation, int kind) {
        this.node = node;
        this.continuation = continuation;
        this.kind = kind;
    }
}
