/*
 * Runs bulk actions on the selected conversations of a ConversationsAdapter, chosen by an action
 * code. Codes 2 and 3 only schedule codes 4 and 1 through AppUtils.runAsync. Those codes update
 * the repository per selected thread and hand the shrunken list back to the adapter through
 * activity.runOnUiThread. Code 0 resets the adapter. Any code above 4 splits the list into
 * selected and remaining items and passes both to a CursorTask run through AppUtils.runAsync.
 */
package unnamed;

import android.app.Activity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ListUpdateAction implements ActionListener {
   /**
    * Picks the branch in invoke: 0 reset, 1 remove, 2 queue 4, 3 queue 1, 4 set flag, anything
    * else CursorTask.
    */
   public final int action;
   public final ConversationsAdapter adapter;

   public ListUpdateAction(ConversationsAdapter adapter, int action) {
      this.action = action;
      this.adapter = adapter;
   }

   @Override
   public final Object invoke() {
      Unit result = Unit.INSTANCE;
      int action = this.action;
      ConversationsAdapter adapter = this.adapter;
      switch(action) {
      case 0:
         adapter.reset();
         return result;
      case 1:
         {
            Activity activity = adapter.activity;
            // A conversation counts as selected when selectedKeys contains its hashCode, so keys
            // must be built from the same hashCode; with no keys the call returns before touching
            // the repository.
            AbstractCollection selectedIds = adapter.selectedKeys;
            if (selectedIds.isEmpty()) {
               return result;
            }

            Iterable currentList = adapter.getCurrentList();
            ArrayList selected = new ArrayList();
            for (Object item : currentList) {
               if (selectedIds.contains(((Conversation)item).hashCode())) {
                  selected.add(item);
               }
            }

            for (Object item : selected) {
               Conversation conversation = (Conversation)item;
               Repository.remove(activity, conversation.threadId);
               // Notification ids are Long.hashCode(threadId), so thread 42 cancels notification
               // 42, while thread 2^32 folds to id 1.
               ActivityUtils.notificationManager(activity).cancel(Long.hashCode(conversation.threadId));
            }

            ArrayList remaining;
            try {
               // Works on a fresh copy of the current list; if the copy or removeAll throws, the
               // full current list is resubmitted instead.
               remaining = new ArrayList(adapter.getCurrentList());
               remaining.removeAll(selected);
            } catch (Exception e) {
               remaining = new ArrayList(adapter.getCurrentList());
            }

            // Submission happens on the UI thread, with ListSubmitter kind 1 here and kind 0 after
            // flagging.
            activity.runOnUiThread(new ListSubmitter(remaining, adapter, 1));
            return result;
         }
      case 2:
         AppUtils.runAsync(new ListUpdateAction(adapter, 4));
         return result;
      case 3:
         AppUtils.runAsync(new ListUpdateAction(adapter, 1));
         return result;
      case 4:
         {
            Activity activity = adapter.activity;
            AbstractCollection selectedIds = adapter.selectedKeys;
            if (selectedIds.isEmpty()) {
               return result;
            }

            Iterable currentList = adapter.getCurrentList();
            ArrayList selected = new ArrayList();
            for (Object item : currentList) {
               if (selectedIds.contains(((Conversation)item).hashCode())) {
                  selected.add(item);
               }
            }

            for (Object item : selected) {
               Conversation conversation = (Conversation)item;
               // Same selection, cancellation and resubmission steps as code 1, but the thread's
               // repository flag is set to true instead of removing it.
               Repository.updateFlag(activity, conversation.threadId, true);
               ActivityUtils.notificationManager(activity).cancel(Long.hashCode(conversation.threadId));
            }

            ArrayList remaining;
            try {
               remaining = new ArrayList(adapter.getCurrentList());
               remaining.removeAll(selected);
            } catch (Exception e) {
               remaining = new ArrayList(adapter.getCurrentList());
            }

            activity.runOnUiThread(new ListSubmitter(remaining, adapter, 0));
            return result;
         }
      default:
         if (!adapter.selectedKeys.isEmpty()) {
            // Unlike codes 1 and 4, the selection comes from adapter.getSelectedItems and the
            // repository work is left to CursorTask kind 6.
            ArrayList selected = adapter.getSelectedItems();
            List currentList = adapter.getCurrentList();
            ArrayList remaining = new ArrayList(currentList);
            remaining.removeAll(selected);
            AppUtils.runAsync(new CursorTask(selected, adapter, remaining, 6));
         }

         return result;
      }
   }
}
