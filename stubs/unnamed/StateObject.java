// Stands in for Compose's StateObject: the first of its state records, and how a record is put in front.
package unnamed;

public interface StateObject {
    SnapshotRecord getFirstStateRecord();

    void prependStateRecord(SnapshotRecord record);
}
