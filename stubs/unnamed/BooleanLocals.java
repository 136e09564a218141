// Stands in for Compose's holder of a Boolean composition local (default false).
package unnamed;

public final class BooleanLocals {
    public static final ObservableState LOCAL = new ObservableState(new ValueProvider(13));

    private BooleanLocals() {
    }
}
