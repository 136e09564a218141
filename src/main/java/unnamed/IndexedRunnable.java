/*
 * Posts a selection list's follow-up work as a Runnable, with the action taken chosen by kind. The
 * second value is always cast to BaseActionModeCallback. Kind 14 also casts the first value to a
 * List, while every other kind ignores it.
 */
package unnamed;

import java.util.List;

/**
 * A selection list's UI step, picked by kind: 14 shows the recycle bin's shorter list, 15 reads the
 * conversations again after pinning. Both leave the selection mode.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object adapter) {
        // Leaves first null, which only suits kinds other than 14.
        this(kind, null, adapter);
    }

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        BaseActionModeCallback adapter = (BaseActionModeCallback) this.second;
        switch (this.kind) {
            case 14:
                // Kind 14 needs first to hold the new list; the action mode is closed only after
                // the list is handed over.
                adapter.submitList((List) this.first);
                adapter.finishActMode();
                return;
            default:
                // Every kind other than 14 ends here: the selection mode closes first, then
                // onRefresh reloads.
                adapter.finishActMode();
                adapter.onRefresh.invoke();
        }
    }
}
