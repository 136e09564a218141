// Stands in for Compose's PersistentCompositionLocalMap.
package unnamed;

public interface LocalValueMap {
}
