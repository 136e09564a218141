/*
 * Immutable horizontal scale and skew for text; IDENTITY holds scale 1 and skew 0.
 */
package unnamed;

public final class TextGeometricTransform {
    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final String toString() {
        return "TextGeometricTransform(scaleX=" + this.scaleX + ", skewX=" + this.skewX + ')';
    }

    @Override
    public final int hashCode() {
        // Adding 0 turns -0.0f into 0.0f, which equals treats as the same value.
        return (Float.hashCode(this.scaleX + 0.0f) * 31) + Float.hashCode(this.skewX + 0.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing with == counts 0.0f and -0.0f as equal but NaN as unequal to itself, so an
        // instance holding NaN equals only itself, through the reference check.
        return (other instanceof TextGeometricTransform) && this.scaleX == ((TextGeometricTransform) other).scaleX && this.skewX == ((TextGeometricTransform) other).skewX;
    }
}
