// Stands in for a Compose owner of a scale and an offset.
package unnamed;

public final class ScaleOffsetOwner {
}
