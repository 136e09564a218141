// Stands in for Compose's CompositionLocal with its default factory.
package unnamed;

public final class LocalValue {
    public final ValueFactory defaultFactory;

    public LocalValue(ValueFactory defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
