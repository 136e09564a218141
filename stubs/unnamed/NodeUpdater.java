// Stands in for Compose's Updater.set.
package unnamed;

public final class NodeUpdater {
    public static void set(TreeComposer composer, NodeUpdateAction setter, Object value) {
        composer.set(setter, value);
    }
}
