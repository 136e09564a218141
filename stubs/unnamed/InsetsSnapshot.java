// Stands in for AndroidX's WindowInsetsCompat, which holds its implementation.
package unnamed;

public final class InsetsSnapshot {
    public static final InsetsSnapshot CONSUMED = new InsetsSnapshot(androidx.core.view.WindowInsetsCompat.CONSUMED);
    public final InsetsImpl impl;

    public InsetsSnapshot(androidx.core.view.WindowInsetsCompat insets) {
        this.impl = new InsetsImpl(insets);
    }
}
