// Stands in for Compose's holder of LocalSavedStateRegistryOwner.
package unnamed;

public final class StoreOwnerLocals {
    public static final CompositionKey LOCAL = new CompositionKey(new ValueProvider(10));

    private StoreOwnerLocals() {
    }
}
