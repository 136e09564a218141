// Stands in for what is drawn of a placeable.
package unnamed;

public interface PlaceableInfo {
}
