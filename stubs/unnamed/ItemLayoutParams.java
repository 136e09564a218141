// Stands in for RecyclerView's LayoutParams with its decoration insets (package-private there).
package unnamed;

public class ItemLayoutParams extends androidx.recyclerview.widget.RecyclerView.LayoutParams {
    /**
     * RecyclerView keeps its decoration insets in its own package-private field and never writes
     * this Rect.
     */
    public final android.graphics.Rect decorInsets = new android.graphics.Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
