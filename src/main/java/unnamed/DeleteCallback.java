/*
 * When invoked, collects the adapter's selected MessageItem entries, passes them to the adapter's
 * listener to restore, then ends the action mode and returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A thread list's action once confirmed, picked by kind: 0 restores the selected messages from the
 * recycle bin.
 */
public final class DeleteCallback implements ActionListener {
    public final ThreadMessageAdapter adapter;
    public final int kind;

    public DeleteCallback(ThreadMessageAdapter adapter, int kind) {
        // Only kind 0 is accepted, so a wrong kind fails when the callback is built rather than
        // when the action runs.
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        List<MessageItem> selected = new ArrayList<>();
        // Selected entries that are not MessageItem are skipped.
        for (Object item : this.adapter.getSelectedMessages()) {
            if (item instanceof MessageItem) {
                selected.add((MessageItem) item);
            }
        }
        this.adapter.listener.restoreMessages(selected);
        // Runs after restoreMessages, which receives its own list built above, not the adapter's
        // selection.
        this.adapter.finishActMode();
        return Unit.INSTANCE;
    }
}
