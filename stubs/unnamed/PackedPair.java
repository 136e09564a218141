// Stands in for Compose's Size: width and height as float bits in one long.
package unnamed;

public final class PackedPair {
    public final long packedValue;

    public PackedPair(long packedValue) {
        this.packedValue = packedValue;
    }
}
