// Stands in for a list's saved state.
package unnamed;

public final class ListSavedState extends SavedStateBase {
    public ListSavedState(android.os.Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }
}
