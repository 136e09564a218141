// Stands in for Compose's Anchor.
package unnamed;

public interface Marker {
}
