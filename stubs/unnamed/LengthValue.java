// Stands in for Compose's Dp.
package unnamed;

public final class LengthValue {
    public final float value;

    public LengthValue(float value) {
        this.value = value;
    }
}
