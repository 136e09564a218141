/*
 * Keeps the row's view binding next to the row. The binding's root view and the adapter go to
 * ThreadViewHolder, so binding code reaches the row's views through one object.
 */
package unnamed;

/**
 * A row of a thread's message list with the views of its kind.
 */
public final class BoundViewHolder extends ThreadViewHolder {
    public final ItemBinding binding;

    public BoundViewHolder(BaseActionModeCallback adapter, ItemBinding binding) {
        super(binding.getRoot(), adapter);
        this.binding = binding;
    }
}
