// Stands in for lifecycle's SavedStateHandle as its saved state provider.
package unnamed;

public final class HandleState {
    public final StateBundleSource savedStateProvider;

    public HandleState(StateBundleSource savedStateProvider) {
        this.savedStateProvider = savedStateProvider;
    }
}
