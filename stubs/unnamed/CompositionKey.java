// Stands in for Compose's ProvidableCompositionLocal: a local with its default-value factory.
package unnamed;

public final class CompositionKey {
    public final ActionListener defaultFactory;

    public CompositionKey(ActionListener defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
