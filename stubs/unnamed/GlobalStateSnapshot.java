// Stands in for Compose's global snapshot.
package unnamed;

public final class GlobalStateSnapshot extends StateSnapshot {
    public GlobalStateSnapshot(long id) {
        super(id);
    }
}
