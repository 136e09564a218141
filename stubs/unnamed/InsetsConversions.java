// Stands in for Compose's conversion of AndroidX Insets to InsetsValues.
package unnamed;

public final class InsetsConversions {
    public static InsetsValues toValues(androidx.core.graphics.Insets insets) {
        return new InsetsValues(insets.left, insets.top, insets.right, insets.bottom);
    }
}
