// Stands in for Compose's holder of LocalLifecycleOwner.
package unnamed;

public final class LifecycleLocals {
    public static final CompositionKey LOCAL = new CompositionKey(new ValueProvider(7));

    private LifecycleLocals() {
    }
}
