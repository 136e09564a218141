// Stands in for Compose's static CompositionLocal with its default factory.
package unnamed;

public final class StaticLocal {
    public final ActionListener defaultFactory;

    public StaticLocal(ActionListener defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
