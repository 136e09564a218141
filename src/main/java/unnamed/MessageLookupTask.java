/*
 * Jumps a thread's list to a searched message that the loaded page does not hold. It reads
 * messages on the calling thread, finds the target's index, and keeps a page of older messages
 * before it together with everything after it. Rows and the target's position are built before
 * posting. The UI-thread block then swaps in the thread's state and submits the rows, so the list
 * moves in one step.
 */
package unnamed;

import ir.torvitia.smsmafia.activities.ThreadActivity;

import java.util.ArrayList;

/**
 * Finds a searched message that the loaded page doesn't hold, picked by kind: 0 reads the thread's
 * messages back to it and scrolls the list to it.
 */
public final class MessageLookupTask implements Runnable {
    public final ThreadActivity activity;
    public final long messageId;
    public final int kind;

    public MessageLookupTask(ThreadActivity activity, long messageId, int kind) {
        this.activity = activity;
        this.messageId = messageId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 exists; others throw when the task runs.
        if (this.kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
        ThreadActivity activity = this.activity;
        // Both arguments are passed at their largest values.
        ArrayList messages = activity.loadMessages(Integer.MAX_VALUE, Long.MAX_VALUE);
        int index = -1;
        // The loop has no break, so if an id appears twice the last match is used.
        for (int i = 0; i < messages.size(); i++) {
            if (((MessageItem) messages.get(i)).id == this.messageId) {
                index = i;
            }
        }
        // A message no longer present leaves the list as it was.
        if (index == -1) {
            return;
        }
        // Keeps the searched message and what came after it, with a page before it.
        ArrayList kept = new ArrayList(messages.subList(Math.max(0, index - ThreadActivity.PAGE_SIZE), messages.size()));
        ArrayList items = activity.buildThreadItems(kept);
        // The position is looked up among the built rows, which may include headers, not among the
        // messages.
        int position = items.indexOf(messages.get(index));
        activity.runOnUiThread(() -> {
            activity.messages = kept;
            // True only when the kept slice starts at the first message, since nothing older is
            // then left to load.
            activity.allOlderLoaded = kept.size() == messages.size();
            activity.threadItems = items;
            // The list scrolls to the message once the new rows are in.
            ThreadMessageAdapter.updateMessages(activity.getMessagesAdapter(), items, position, 0);
        });
    }
}
