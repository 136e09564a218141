// Stands in for WindowInsetsAnimationCompat.BoundsCompat.
package unnamed;

public final class AnimationBounds {
    public final androidx.core.graphics.Insets lowerBound;
    public final androidx.core.graphics.Insets upperBound;

    public AnimationBounds(androidx.core.graphics.Insets lowerBound, androidx.core.graphics.Insets upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
