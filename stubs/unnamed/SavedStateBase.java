// Stands in for AndroidX's AbsSavedState: a saved state that carries its super state.
package unnamed;

public abstract class SavedStateBase implements android.os.Parcelable {
    public final android.os.Parcelable superState;

    protected SavedStateBase() {
        this.superState = null;
    }

    protected SavedStateBase(android.os.Parcel parcel, ClassLoader loader) {
        // A null super state stays null here, while AbsSavedState substitutes EMPTY_STATE.
        this.superState = parcel.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
