// Stands in for a layout's saved state.
package unnamed;

public final class LayoutSavedState extends SavedStateBase {
    public LayoutSavedState(android.os.Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }
}
