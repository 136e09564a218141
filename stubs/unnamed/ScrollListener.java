// Stands in for the fast scroller's list scroll listener.
package unnamed;

public abstract class ScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
}
