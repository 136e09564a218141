/*
 * A list entry whose equality and hash depend only on value, so two dividers with the same message
 * id are equal.
 */
package unnamed;

/**
 * The row after a message that could not be sent; value is that message's id.
 */
public final class DividerItem implements ListEntry {
    public final long value;

    public DividerItem(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DividerItem && ((DividerItem) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        // Matches equals: dividers with equal values always hash the same.
        return Long.hashCode(this.value);
    }
}
