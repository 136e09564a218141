// Stands in for Compose's SnapshotStateObserver: its lock and current scope map.
package unnamed;

public final class SnapshotObserver {
    public final Object lock = new Object();
    public ScopeMap currentMap = new ScopeMap();
}
