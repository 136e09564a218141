// Stands in for Compose's SnapshotStateList record: the list and its change counters.
package unnamed;

public final class ListStateRecord extends SnapshotRecord {
    public FrozenList list;
    public int modification;
    public int structuralChange;

    public ListStateRecord(long snapshotId, FrozenList list) {
        super(snapshotId);
        this.list = list;
    }
}
