// Stands in for AndroidX's OnApplyWindowInsetsListener.
package unnamed;

public interface ApplyInsetsListener {
    InsetsSnapshot onApplyWindowInsets(android.view.View view, InsetsSnapshot insets);
}
