/*
 * Wraps a TrackedItem as a removal record, printed as Removed[item].
 */
package unnamed;

public final class Removed {
    public final TrackedItem item;

    public Removed(TrackedItem item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
