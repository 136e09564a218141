// Stands in for Compose's StateRecord: one record of a state object, linked to the next.
package unnamed;

public abstract class SnapshotRecord {
    public final long snapshotId;
    public SnapshotRecord next;

    public SnapshotRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }
}
