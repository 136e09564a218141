// Stands in for Compose's MutableVector: an array that grows, with a size.
package unnamed;

public final class NodeVector {
    public Object[] content;
    public int size;

    /**
     * Size starts at 0; Compose's constructor takes it.
     */
    public NodeVector(Object[] content) {
        this.content = content;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        size--;
        content[size] = null;
        return removed;
    }
}
