// Stands in for Compose's holder of an optional composition local (default null).
package unnamed;

public final class OptionalLocals {
    public static final ObservableState LOCAL = new ObservableState(new ValueProvider(23));

    private OptionalLocals() {
    }
}
