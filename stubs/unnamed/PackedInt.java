// Stands in for an int value class.
package unnamed;

public final class PackedInt {
    public final int value;

    public PackedInt(int value) {
        this.value = value;
    }
}
