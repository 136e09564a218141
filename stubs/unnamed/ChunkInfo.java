// Stands in for a chunk of a chunked list: its key and size.
package unnamed;

public final class ChunkInfo {
    public final int key;
    public final int size;

    public ChunkInfo(int key, int size) {
        this.key = key;
        this.size = size;
    }
}
