// Stands in for Compose's AnimationVector1D.
package unnamed;

public final class ScalarVector {
    public final float value;

    public ScalarVector(float value) {
        this.value = value;
    }
}
