// Stands in for the commons library's drag-select listener of MyRecyclerView: an item to select.
package unnamed;

public interface SelectionListener {
    void select(int position);
}
