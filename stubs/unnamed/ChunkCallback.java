// Stands in for the lazy initializer lambda of a chunk offset index, picked by kind; its body is not part of this build.
package unnamed;

public final class ChunkCallback implements ActionListener {
    public final int kind;
    public final ChunkOffsetIndex index;

    public ChunkCallback(int kind, ChunkOffsetIndex index) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("ChunkCallback kind " + kind + " is not part of this build");
    }
}
