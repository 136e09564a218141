// Stands in for Compose's ParcelableSnapshotMutableState: a value and its policy.
package unnamed;

public final class ParcelableStateValue {
    public Object value;
    public final StatePolicy policy;

    public ParcelableStateValue(Object value, StatePolicy policy) {
        this.value = value;
        this.policy = policy;
    }
}
