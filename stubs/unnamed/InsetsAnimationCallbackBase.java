// Stands in for WindowInsetsAnimationCompat.Callback with its dispatch mode (0 stops, 1 continues).
package unnamed;

public abstract class InsetsAnimationCallbackBase {
    public final int dispatchMode;

    public InsetsAnimationCallbackBase(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public abstract void onPrepare();

    public abstract AnimationBounds onStart(InsetsAnimation animation, AnimationBounds bounds);

    public abstract InsetsSnapshot onProgress(InsetsSnapshot insets, java.util.List runningAnimations);

    public abstract void onEnd(InsetsAnimation animation);
}
