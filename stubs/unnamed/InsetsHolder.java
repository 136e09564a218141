// Stands in for Compose's WindowInsetsHolder: whether it consumes insets, the IME insets and the latest insets.
package unnamed;

public final class InsetsHolder {
    public final boolean consumes;
    public final ValueInsets imeSource = new ValueInsets();
    public final ValueInsets imeTarget = new ValueInsets();
    public InsetsSnapshot latest;

    public InsetsHolder(boolean consumes) {
        this.consumes = consumes;
    }

    public static void update(InsetsHolder holder, InsetsSnapshot insets) {
        // Only stores them; Compose's update also refreshes each insets type.
        holder.latest = insets;
    }
}
