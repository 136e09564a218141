// Stands in for Compose's snapshot system with only the global snapshot: every read and write goes to the state's first record.
package unnamed;

public final class SnapshotSupport {
    public static final Object lock = new Object();
    public static final GlobalStateSnapshot global = new GlobalStateSnapshot(1L);

    public static StateSnapshot currentSnapshot() {
        return global;
    }

    public static SnapshotRecord readable(SnapshotRecord record) {
        // This stub returns the first record unchecked, while Compose picks the record valid in
        // the current snapshot.
        return record;
    }

    public static SnapshotRecord writableRecord(SnapshotRecord record, StateObject state, StateSnapshot snapshot) {
        return record;
    }

    /** No observer is registered with this snapshot, so a write has no one to tell. */
    public static void notifyWrite(StateSnapshot snapshot, StateObject state) {
    }
}
