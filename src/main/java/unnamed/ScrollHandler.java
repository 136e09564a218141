/*
 * Turns a RecyclerView's scroll events into two callbacks.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list's scrolling: onTop runs when the list is scrolled up to its start, onDrag when
 * the user starts dragging it.
 */
public final class ScrollHandler extends RecyclerView.OnScrollListener {
    public final ActionListener onTop;
    public final ActionListener onDrag;

    public ScrollHandler(ActionListener onTop, ActionListener onDrag) {
        this.onTop = onTop;
        this.onDrag = onDrag;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging is entered once at the start of each touch drag, so onDrag fires once per drag.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.onDrag.invoke();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A negative dy is an upward step, and canScrollVertically(-1) being false means nothing
        // is left above, so onTop fires only when an upward step reaches the top.
        if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            this.onTop.invoke();
        }
    }
}
