// Stands in for a node's observed block, picked by kind; its body is not part of this build.
package unnamed;

public final class NodeTask implements ActionListener {
    public final ScrollableHeaderItem node;
    public final int kind;

    public NodeTask(ScrollableHeaderItem node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("NodeTask kind " + kind + " is not part of this build");
    }
}
