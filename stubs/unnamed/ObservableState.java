// Stands in for Compose's StaticProvidableCompositionLocal: a local with its default-value factory.
package unnamed;

public final class ObservableState {
    public final ActionListener defaultFactory;

    public ObservableState(ActionListener defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
