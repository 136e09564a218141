// Stands in for AndroidX's WindowInsetsAnimationCompat, which holds its implementation.
package unnamed;

public final class InsetsAnimation {
    public final androidx.core.view.WindowInsetsAnimationCompat impl;

    public InsetsAnimation(androidx.core.view.WindowInsetsAnimationCompat impl) {
        this.impl = impl;
    }
}
