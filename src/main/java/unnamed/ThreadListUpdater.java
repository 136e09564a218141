package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.activities.ThreadActivity;

import java.util.List;

/**
 * Applies a new message list to the activity. Kind 0 handles a live update, kind 1 jumps to the last
 * message, and any other kind clears isLoadingOlder and targets position 0.
 */
public final class ThreadListUpdater implements Runnable {
    public final int kind;
    public final ThreadActivity activity;
    public final List messages;

    public ThreadListUpdater(ThreadActivity activity, List messages, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public final void run() {
        ThreadActivity activity = this.activity;
        List list = this.messages;
        switch (this.kind) {
            case 0: {
                activity.threadItems = list;
                activity.onMessagesChanged();
                ThreadMessageAdapter threadMessageAdapter = activity.getMessagesAdapter();
                RecyclerView.LayoutManager layoutManager = activity.getBinding().messagesList.getLayoutManager();
                // The cast requires the message list to use a LinearLayoutManager. Any other
                // manager throws ClassCastException.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // Index of the last item before the new list is submitted, or -1 when empty. With
                // 10 items, itemCount is 9. A last visible position of 8 gives 9 - 8 = 1, so the
                // target is 9. A position of 9 gives 0, so no scroll (-1).
                int itemCount = threadMessageAdapter.getItemCount() - 1;
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                List<Object> currentList = threadMessageAdapter.getCurrentList();
                // Scroll to the end only if a new last message arrived while the list was at the bottom.
                ThreadMessageAdapter.updateMessages(threadMessageAdapter, list, (ActivityUtils.areEqual(CollectionUtils.lastOrNull(currentList), CollectionUtils.lastOrNull(list)) || itemCount - lastVisiblePosition != 1) ? -1 : itemCount, 4);
                return;
            }
            case 1:
                activity.threadItems = list;
                // Targets the last index, which is -1 for an empty list.
                ThreadMessageAdapter.updateMessages(activity.getMessagesAdapter(), list, list.size() - 1, 4);
                // StringUtils.notifyRefresh runs only while suppressUpdate is false.
                if (!activity.suppressUpdate) {
                    StringUtils.notifyRefresh();
                    return;
                }
                return;
            default:
                activity.threadItems = list;
                activity.isLoadingOlder = false;
                ThreadMessageAdapter.updateMessages(activity.getMessagesAdapter(), list, 0, 6);
                return;
        }
    }
}
