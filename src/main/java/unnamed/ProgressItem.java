/*
 * A list entry whose equality depends only on the message id. Two progress rows for the same
 * message compare equal, and the hash code matches that.
 */
package unnamed;

/**
 * The row after the last message while it is being sent; value is that message's id.
 */
public final class ProgressItem implements ListEntry {
    public final long value;

    public ProgressItem(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ProgressItem && ((ProgressItem) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }
}
