// Stands in for a saved state handle entry of the handles view model.
package unnamed;

public final class HandleEntry {
    public final HandleState handle;

    public HandleEntry(HandleState handle) {
        this.handle = handle;
    }
}
