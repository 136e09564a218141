// Stands in for a pager's saved state.
package unnamed;

public final class PagerSavedState extends SavedStateBase {
    public PagerSavedState(android.os.Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }
}
