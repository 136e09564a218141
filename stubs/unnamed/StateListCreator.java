// Stands in for Compose's parcel creators of state objects, picked by kind (0 makes a SnapshotStateList).
package unnamed;

public final class StateListCreator implements android.os.Parcelable.Creator<SnapshotStateList> {
    public final int kind;

    public StateListCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SnapshotStateList createFromParcel(android.os.Parcel parcel) {
        switch (kind) {
            case 0: {
                int count = parcel.readInt();
                java.util.ArrayList items = new java.util.ArrayList(count);
                for (int i = 0; i < count; i++) {
                    items.add(parcel.readValue(SnapshotStateList.class.getClassLoader()));
                }
                return new SnapshotStateList(new FrozenList(items));
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }

    @Override
    public SnapshotStateList[] newArray(int size) {
        return new SnapshotStateList[size];
    }
}
