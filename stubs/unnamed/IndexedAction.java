// Stands in for a Compose node's observed lambda, picked by kind; its body is not part of this build.
package unnamed;

public final class IndexedAction implements ActionListener {
    public final int kind;
    public final Request request;
    public final FocusableElementNode node;

    public IndexedAction(int kind, Request request, FocusableElementNode node) {
        this.kind = kind;
        this.request = request;
        this.node = node;
    }

    @Override
    public Object invoke() {
        // Every kind throws here, whereas the Compose lambdas it imitates run their bodies.
        throw new UnsupportedOperationException("IndexedAction kind " + kind + " is not part of this build");
    }
}
