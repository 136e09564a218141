// Stands in for SavedStateRegistry.SavedStateProvider, handing on to it.
package unnamed;

public interface StateSaver extends androidx.savedstate.SavedStateRegistry.SavedStateProvider {
}
