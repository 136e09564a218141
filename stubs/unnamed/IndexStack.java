// Stands in for Compose's list of pointer ids, with a count.
package unnamed;

public final class IndexStack {
    public long[] values;
    public int count;

    public IndexStack(int capacity) {
        this.values = new long[capacity];
    }
}
