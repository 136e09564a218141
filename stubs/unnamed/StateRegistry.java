// Stands in for AndroidX's SavedStateRegistry, handing on to it.
package unnamed;

public final class StateRegistry {
    public final androidx.savedstate.SavedStateRegistry registry;

    public StateRegistry(androidx.savedstate.SavedStateRegistry registry) {
        this.registry = registry;
    }

    public android.os.Bundle takeRestoredState(String key) {
        return registry.consumeRestoredStateForKey(key);
    }
}
