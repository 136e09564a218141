/*
 * Posted to the UI thread with a ready list. It submits the list to the adapter and then closes
 * the selection mode.
 */
package unnamed;

import java.util.List;

/**
 * Shows a new list of conversations on the UI thread and leaves the selection mode: kind 1 after
 * conversations were removed, kind 0 after they were changed.
 */
public final class ListSubmitter implements Runnable {
    public final List list;
    public final BaseActionModeCallback adapter;
    public final int kind;

    public ListSubmitter(List list, BaseActionModeCallback adapter, int kind) {
        this.list = list;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The list is handed over before the action mode closes, so leaving the selection happens
        // against the new rows.
        adapter.submitList(list);
        adapter.finishActMode();
    }
}
