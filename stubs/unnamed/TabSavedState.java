// Stands in for a tab layout's saved state.
package unnamed;

public final class TabSavedState extends SavedStateBase {
    public TabSavedState(android.os.Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }
}
