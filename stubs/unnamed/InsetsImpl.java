// Stands in for WindowInsetsCompat's implementation, handing on to WindowInsetsCompat.
package unnamed;

public final class InsetsImpl {
    public final androidx.core.view.WindowInsetsCompat insets;

    public InsetsImpl(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public androidx.core.graphics.Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }
}
