// Stands in for AndroidX's WindowInsetsControllerCompat, which holds its implementation.
package unnamed;

public final class BarAppearanceController {
    public final Object impl;

    public BarAppearanceController(android.view.View view, android.view.Window window) {
        this.impl = new BarAppearanceImpl(new androidx.core.view.WindowInsetsControllerCompat(window, view));
    }
}
