// Stands in for Compose's Modifier.Node attach hook.
package unnamed;

public interface NodeFeature {
    void onAttach();
}
