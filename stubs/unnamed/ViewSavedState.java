// Stands in for a view's saved state.
package unnamed;

public final class ViewSavedState extends SavedStateBase {
    public ViewSavedState(android.os.Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }
}
