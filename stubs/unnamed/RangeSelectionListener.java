// Stands in for the commons library's drag-select listener of MyRecyclerView: the range dragged over.
package unnamed;

public interface RangeSelectionListener extends SelectionListener {
    void updateSelection(int initialSelection, int lastDraggedIndex, int minReached, int maxReached);
}
