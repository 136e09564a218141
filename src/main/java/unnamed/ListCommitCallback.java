/*
 * Scrolls the list to a wanted row after a new list is committed, with the position and scroll
 * style fixed at construction.
 */
package unnamed;

/**
 * Runs once a list adapter has taken a new list: scrolls to position, unless it is -1, smoothly
 * when smooth is set.
 */
public final class ListCommitCallback implements Runnable {
    public final int position;
    public final boolean smooth;
    public final BaseActionModeCallback adapter;

    public ListCommitCallback(int position, boolean smooth, BaseActionModeCallback adapter) {
        this.position = position;
        this.smooth = smooth;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // With 5 items, position 5 returns here, as does -1; only 0 to 4 scroll.
        if (this.position == -1 || this.position >= this.adapter.getItemCount()) {
            return;
        }
        if (this.smooth) {
            // The smooth scroll animates through the rows in between, while scrollToPosition below
            // jumps straight there.
            this.adapter.recyclerView.smoothScrollToPosition(this.position);
        } else {
            this.adapter.recyclerView.scrollToPosition(this.position);
        }
    }
}
