// Stands in for lifecycle's SavedStateHandlesVM: the handles by key, kept in a ViewModel.
package unnamed;

public final class HandlesHolder extends androidx.lifecycle.ViewModel {
    public final java.util.LinkedHashMap handles = new java.util.LinkedHashMap();
}
