// Stands in for a scrolling view's saved state: position, offset and a nested state.
package unnamed;

public final class PositionSavedState extends SavedStateBase {
    public int position;
    public int offset;
    public android.os.Parcelable nestedState;

    public PositionSavedState(android.os.Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }
}
