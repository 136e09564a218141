// Stands in for what saves one SavedStateHandle into a bundle.
package unnamed;

public interface StateBundleSource {
    android.os.Bundle save();
}
