// Stands in for the map of chunk offsets by key.
package unnamed;

public final class OffsetMap extends HashTable {
}
