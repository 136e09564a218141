// Stands in for Compose's SnapshotStateList helpers: reading the record and committing a new list.
package unnamed;

public final class SnapshotListOps {
    public static final Object sync = new Object();

    public static ListStateRecord readRecord(SnapshotStateList stateList) {
        return (ListStateRecord) SnapshotSupport.readable(stateList.firstRecord);
    }

    /** Commits the new list when nobody changed the record since it was read. */
    public static boolean tryUpdate(ListStateRecord record, int modification, FrozenList updated, boolean structural) {
        synchronized (sync) {
            if (record.modification != modification) {
                return false;
            }
            record.list = updated;
            if (structural) {
                record.structuralChange++;
            }
            record.modification++;
            return true;
        }
    }

    /** Runs the block on a builder of the list and commits the result; the block's answer is returned. */
    public static boolean mutate(SnapshotStateList stateList, ActionCallbackProvider block) {
        while (true) {
            int modification;
            FrozenList list;
            synchronized (sync) {
                ListStateRecord record = readRecord(stateList);
                modification = record.modification;
                list = record.list;
            }
            FrozenListBuilder builder = list.builder();
            boolean result = (Boolean) block.handle(builder);
            FrozenList updated = builder.build();
            if (updated.equals(list)) {
                return result;
            }
            StateSnapshot snapshot;
            boolean committed;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                committed = tryUpdate((ListStateRecord) SnapshotSupport.writableRecord(stateList.firstRecord, stateList, snapshot), modification, updated, true);
            }
            SnapshotSupport.notifyWrite(snapshot, stateList);
            if (committed) {
                return result;
            }
        }
    }
}
