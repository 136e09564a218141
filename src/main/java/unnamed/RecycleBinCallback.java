/*
 * Runs the confirmed restore or delete on a background thread, one thread id at a time. When all
 * are done, it has the action mode remove them from its list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The recycle bin's confirmed action on the selected conversations, picked by kind: 0 restores
 * their messages, 1 deletes them for good. Either way they leave the recycle bin's list.
 */
public final class RecycleBinCallback implements ActionListener {
    public final RecycleBinActionMode mode;
    public final int kind;

    public RecycleBinCallback(RecycleBinActionMode mode, int kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The selection is captured before the background work starts, so later changes to the
        // selection do not change what gets processed.
        ArrayList selected = mode.getSelectedItems();
        AppUtils.runInBackground(() -> {
            for (Object item : selected) {
                long threadId = ((Conversation) item).threadId;
                if (kind == 0) {
                    Repository.restoreFromRecycleBin(mode.activity, threadId);
                } else {
                    Repository.deleteFromRecycleBin(mode.activity, threadId);
                }
            }
            // Called once after every item is handled, so the list changes in a single step.
            mode.removeFromList(selected);
        });
        return Unit.INSTANCE;
    }
}
