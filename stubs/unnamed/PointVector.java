// Stands in for Compose's AnimationVector2D.
package unnamed;

public final class PointVector {
    public final float x;
    public final float y;

    public PointVector(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
