/*
 * Mutable Parcelable List whose every read resolves the record visible to the current snapshot and
 * whose every write goes through that snapshot's writable record. Most writers share one pattern.
 * Under SnapshotListOps.sync they copy the readable record's list and modification count, then
 * build the new list with no lock held and return early if it equals the old one. Under
 * SnapshotSupport.lock they hand the writable record, the remembered count and the new list to
 * SnapshotListOps.tryUpdate, notify the snapshot and repeat until it commits. Lock order is
 * SnapshotSupport.lock first, then SnapshotListOps.sync, as clear shows.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Contents live in immutable FrozenList values held by records chained from firstRecord. Each mutation
 * builds a new list and commits it with optimistic retry.
 */
public final class SnapshotStateList implements Parcelable, StateObject, List, RandomAccess, MutableStateList {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SnapshotStateList> CREATOR = new StateListCreator(0);
    /**
     * Head of the record chain; prependStateRecord replaces it, and readers resolve the visible
     * record starting here.
     */
    public ListStateRecord firstRecord;

    public SnapshotStateList(FrozenList list) {
        StateSnapshot snapshot = SnapshotSupport.currentSnapshot();
        // The first record is tagged with the current snapshot's id; outside the global snapshot,
        // a second record with id 1 and the same list is chained behind it.
        ListStateRecord record = new ListStateRecord(snapshot.getId(), list);
        if (!(snapshot instanceof GlobalStateSnapshot)) {
            record.next = new ListStateRecord(1L, list);
        }
        this.firstRecord = record;
    }

    @Override
    public final SnapshotRecord getFirstStateRecord() {
        return this.firstRecord;
    }

    @Override
    public final boolean add(Object element) {
        boolean committed;
        do {
            int modification;
            FrozenList list;
            // Copying list and modification together under sync keeps the pair consistent; the
            // count is later passed to tryUpdate with the new list.
            synchronized (SnapshotListOps.sync) {
                ListStateRecord record = this.firstRecord;
                record.getClass();
                ListStateRecord readable = (ListStateRecord) SnapshotSupport.readable(record);
                modification = readable.modification;
                list = readable.list;
            }
            list.getClass();
            // plus builds a new list and leaves the old one as it is, which lets the next line
            // compare before and after.
            FrozenList updated = list.plus(element);
            // An unchanged list means nothing to write, so false is returned and no record is
            // touched.
            if (updated.equals(list)) {
                return false;
            }
            ListStateRecord record = this.firstRecord;
            record.getClass();
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                // The writable record is fetched inside lock for the same snapshot that is then
                // notified; true is passed by every mutator here that can change the size, while
                // set passes false.
                committed = SnapshotListOps.tryUpdate((ListStateRecord) SnapshotSupport.writableRecord(record, this, snapshot), modification, updated, true);
            }
            // notifyWrite runs after every attempt, whether or not it committed.
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!committed);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean committed;
        do {
            int modification;
            FrozenList list;
            synchronized (SnapshotListOps.sync) {
                ListStateRecord record = this.firstRecord;
                record.getClass();
                ListStateRecord readable = (ListStateRecord) SnapshotSupport.readable(record);
                modification = readable.modification;
                list = readable.list;
            }
            list.getClass();
            // Same cycle as add, with all elements of collection appended in one commit.
            FrozenList updated = list.plusAll(collection);
            if (ObjectChecks.areEqual(updated, list)) {
                return false;
            }
            ListStateRecord record = this.firstRecord;
            record.getClass();
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                committed = SnapshotListOps.tryUpdate((ListStateRecord) SnapshotSupport.writableRecord(record, this, snapshot), modification, updated, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!committed);
        return true;
    }

    @Override
    public final void prependStateRecord(SnapshotRecord record) {
        // The old chain hangs behind the new head, so existing records stay reachable.
        record.next = this.firstRecord;
        this.firstRecord = (ListStateRecord) record;
    }

    @Override
    public final void clear() {
        // clear has no retry loop. It overwrites the writable record directly, taking lock then
        // sync, and bumps modification, the counter the other mutators pass to tryUpdate, along
        // with structuralChange.
        ListStateRecord record = this.firstRecord;
        record.getClass();
        StateSnapshot snapshot;
        synchronized (SnapshotSupport.lock) {
            snapshot = SnapshotSupport.currentSnapshot();
            ListStateRecord writable = (ListStateRecord) SnapshotSupport.writableRecord(record, this, snapshot);
            synchronized (SnapshotListOps.sync) {
                writable.list = SmallFrozenList.EMPTY;
                writable.modification++;
                writable.structuralChange++;
            }
        }
        SnapshotSupport.notifyWrite(snapshot, this);
    }

    @Override
    public final boolean contains(Object element) {
        // Each read resolves one record per call, so two calls can see different states if a write
        // lands between them.
        return SnapshotListOps.readRecord(this).list.contains(element);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return SnapshotListOps.readRecord(this).list.containsAll(collection);
    }

    public final void removeRange(int fromIndex, int toIndex) {
        boolean committed;
        do {
            int modification;
            FrozenList list;
            synchronized (SnapshotListOps.sync) {
                ListStateRecord record = this.firstRecord;
                record.getClass();
                ListStateRecord readable = (ListStateRecord) SnapshotSupport.readable(record);
                modification = readable.modification;
                list = readable.list;
            }
            list.getClass();
            // The range is cleared on a mutable builder copy, which is then frozen; removeRange(2,
            // 2) clears nothing, gives an equal list and returns without a write.
            FrozenListBuilder builder = list.builder();
            builder.subList(fromIndex, toIndex).clear();
            FrozenList updated = builder.build();
            if (ObjectChecks.areEqual(updated, list)) {
                return;
            }
            ListStateRecord record = this.firstRecord;
            record.getClass();
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                committed = SnapshotListOps.tryUpdate((ListStateRecord) SnapshotSupport.writableRecord(record, this, snapshot), modification, updated, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!committed);
    }

    @Override
    public final int describeContents() {
        // Zero declares no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public final Object get(int index) {
        return SnapshotListOps.readRecord(this).list.get(index);
    }

    @Override
    public final int indexOf(Object element) {
        return SnapshotListOps.readRecord(this).list.indexOf(element);
    }

    @Override
    public final boolean isEmpty() {
        return SnapshotListOps.readRecord(this).list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final int lastIndexOf(Object element) {
        return SnapshotListOps.readRecord(this).list.lastIndexOf(element);
    }

    @Override
    public final ListIterator listIterator() {
        return new StateListIterator(this, 0);
    }

    @Override
    public final boolean remove(Object element) {
        boolean committed;
        do {
            int modification;
            FrozenList list;
            synchronized (SnapshotListOps.sync) {
                ListStateRecord record = this.firstRecord;
                record.getClass();
                ListStateRecord readable = (ListStateRecord) SnapshotSupport.readable(record);
                modification = readable.modification;
                list = readable.list;
            }
            list.getClass();
            // Only the first match is removed; a missing element gives -1, leaves the list as it
            // is and returns false.
            int position = list.indexOf(element);
            FrozenList updated = position != -1 ? list.removeAt(position) : list;
            if (updated.equals(list)) {
                return false;
            }
            ListStateRecord record = this.firstRecord;
            record.getClass();
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                committed = SnapshotListOps.tryUpdate((ListStateRecord) SnapshotSupport.writableRecord(record, this, snapshot), modification, updated, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!committed);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean committed;
        do {
            int modification;
            FrozenList list;
            synchronized (SnapshotListOps.sync) {
                ListStateRecord record = this.firstRecord;
                record.getClass();
                ListStateRecord readable = (ListStateRecord) SnapshotSupport.readable(record);
                modification = readable.modification;
                list = readable.list;
            }
            list.getClass();
            // removeAllMatching runs with the CollectionMembership built over collection, and the
            // result is committed in a single write.
            FrozenList updated = list.removeAllMatching(new CollectionMembership(0, collection));
            if (ObjectChecks.areEqual(updated, list)) {
                return false;
            }
            ListStateRecord record = this.firstRecord;
            record.getClass();
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                committed = SnapshotListOps.tryUpdate((ListStateRecord) SnapshotSupport.writableRecord(record, this, snapshot), modification, updated, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!committed);
        return true;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // retainAll and addAll(int, Collection) use the shared SnapshotListOps.mutate helper
        // instead of an inline loop.
        return SnapshotListOps.mutate(this, new CollectionMembership(3, collection));
    }

    @Override
    public final Object set(int index, Object element) {
        // previous is read before the loop and returned whatever the loop does.
        Object previous = get(index);
        boolean committed;
        do {
            int modification;
            FrozenList list;
            synchronized (SnapshotListOps.sync) {
                ListStateRecord record = this.firstRecord;
                record.getClass();
                ListStateRecord readable = (ListStateRecord) SnapshotSupport.readable(record);
                modification = readable.modification;
                list = readable.list;
            }
            list.getClass();
            FrozenList updated = list.replace(index, element);
            if (updated.equals(list)) {
                return previous;
            }
            ListStateRecord record = this.firstRecord;
            record.getClass();
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                // false here, where the size-changing mutators pass true, since replace keeps the
                // element count.
                committed = SnapshotListOps.tryUpdate((ListStateRecord) SnapshotSupport.writableRecord(record, this, snapshot), modification, updated, false);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!committed);
        return previous;
    }

    @Override
    public final int size() {
        return SnapshotListOps.readRecord(this).list.count();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Bounds need 0 <= fromIndex <= toIndex <= size(); with five elements, subList(2, 5) is
        // accepted and subList(3, 2) fails.
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size())) {
            Check.throwIllegalArgument("fromIndex or toIndex are out of bounds");
        }
        return new StateSubList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return CommonExtensions.collectionToArray(this);
    }

    @Override
    public final String toString() {
        ListStateRecord record = this.firstRecord;
        record.getClass();
        // hashCode is not overridden in this class, so the suffix is Object's hash of this
        // instance.
        return "SnapshotStateList(value=" + ((ListStateRecord) SnapshotSupport.readable(record)).list + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The record is read once, so the count and the elements written come from the same state;
        // the count goes first, then each element through writeValue.
        FrozenList list = SnapshotListOps.readRecord(this).list;
        int count = list.count();
        out.writeInt(count);
        for (int i = 0; i < count; i++) {
            out.writeValue(list.get(i));
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CommonExtensions.collectionToTypedArray(this, array);
    }

    @Override
    public final void add(int index, Object element) {
        boolean committed;
        do {
            int modification;
            FrozenList list;
            synchronized (SnapshotListOps.sync) {
                ListStateRecord record = this.firstRecord;
                record.getClass();
                ListStateRecord readable = (ListStateRecord) SnapshotSupport.readable(record);
                modification = readable.modification;
                list = readable.list;
            }
            list.getClass();
            // Inserting at index shifts the later elements right.
            FrozenList updated = list.insert(index, element);
            if (updated.equals(list)) {
                return;
            }
            ListStateRecord record = this.firstRecord;
            record.getClass();
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                committed = SnapshotListOps.tryUpdate((ListStateRecord) SnapshotSupport.writableRecord(record, this, snapshot), modification, updated, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!committed);
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        return SnapshotListOps.mutate(this, new IndexedInsertAll(index, collection));
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new StateListIterator(this, index);
    }

    @Override
    public final Object remove(int index) {
        // The element is read before the loop and returned even when the list comes back
        // unchanged.
        Object removed = get(index);
        boolean committed;
        do {
            int modification;
            FrozenList list;
            synchronized (SnapshotListOps.sync) {
                ListStateRecord record = this.firstRecord;
                record.getClass();
                ListStateRecord readable = (ListStateRecord) SnapshotSupport.readable(record);
                modification = readable.modification;
                list = readable.list;
            }
            list.getClass();
            FrozenList updated = list.removeAt(index);
            if (updated.equals(list)) {
                return removed;
            }
            ListStateRecord record = this.firstRecord;
            record.getClass();
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                committed = SnapshotListOps.tryUpdate((ListStateRecord) SnapshotSupport.writableRecord(record, this, snapshot), modification, updated, true);
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        } while (!committed);
        return removed;
    }

    /**
     * Starts from the shared empty SmallFrozenList.
     */
    public SnapshotStateList() {
        this(SmallFrozenList.EMPTY);
    }
}
