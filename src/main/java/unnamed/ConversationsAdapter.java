/*
 * Runs the contextual action bar for a list of conversations: onPrepareMenu decides which actions
 * show for the current selection, and onActionItemClicked carries out the chosen one. The
 * selection is read in two forms that must agree: selectedKeys holds each conversation's hashCode,
 * and getSelectedItems returns the matching conversations. Block and delete only build a
 * confirmation text and hand a ListUpdateAction to a DialogView, so nothing is blocked or deleted
 * inside this class. Pinned state lives in the app config as a set of thread id strings, read by
 * the menu checks and written by setPinned.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.activities.ConversationDetailsActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.fossify.commons.views.MyRecyclerView;

public final class ConversationsAdapter extends BaseActionModeCallback {
    @Override
    public final void onActionItemClicked(int id) {
        // Every branch below relies on this early return, so first() and firstOrNull() in later
        // branches always see at least one selected conversation.
        ArrayList selectedConversations = getSelectedItems();
        if (selectedConversations.isEmpty()) {
            return;
        }
        // Opens the system insert-or-edit contact screen with the first selected number placed in
        // the phone extra; any other selected conversations are ignored.
        if (id == R.id.first_dialpad) {
            Conversation conversation = (Conversation) CollectionUtils.firstOrNull(getSelectedItems());
            if (conversation != null) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.INSERT_OR_EDIT");
                intent.setType("vnd.android.cursor.item/contact");
                intent.putExtra("phone", conversation.phoneNumber);
                ActivityUtils.launchActivityIntent(activity, intent);
            }
            return;
        }
        if (id == R.id.conversation_menu_block) {
            // When blocking is possible, a confirmation that names the numbers is shown; otherwise
            // a PermissionDialog is shown and nothing is blocked.
            if (ActivityUtils.canBlockNumbers(activity, true)) {
                ArrayList selectedItems = getSelectedItems();
                Object[] formatArgs = new Object[1];
                // Each phone number is listed only once in the confirmation text.
                HashSet seenPhones = new HashSet();
                ArrayList filteredItems = new ArrayList();
                Iterator iterator = selectedItems.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (seenPhones.add(((Conversation) next).phoneNumber)) {
                        filteredItems.add(next);
                    }
                }
                ArrayList phoneNumbers = new ArrayList(IterableHelpers.collectionSizeOrDefault(filteredItems, 10));
                Iterator filteredIterator = filteredItems.iterator();
                while (filteredIterator.hasNext()) {
                    phoneNumbers.add(((Conversation) filteredIterator.next()).phoneNumber);
                }
                // Example: selected numbers 111, 222 and 111 keep the first two conversations, so
                // the joined text is "111, 222", which fills the single placeholder of
                // confirm_block_format.
                String numbers = TextUtils.join(", ", phoneNumbers);
                formatArgs[0] = numbers;
                String message = String.format(this.resources.getString(R.string.confirm_block_format), Arrays.copyOf(formatArgs, 1));

                // The dialog receives this callback; the blocking itself is not done in this
                // method.
                ListUpdateAction callback = new ListUpdateAction(this, 5);
                new DialogView(activity, message, 0, 0, 0, callback, 124);
            } else {
                IndexCallback listener = new IndexCallback(9);
                new PermissionDialog(activity, listener);
            }
            return;
        }
        if (id == R.id.conversation_menu_export_messages) {
            // Only the first selected number is used; it is wrapped with the activity and a
            // ListUpdateAction in a NumberCallback, which handlePermission receives.
            Conversation conversation = (Conversation) CollectionUtils.firstOrNull(getSelectedItems());
            if (conversation != null) {
                String number = conversation.phoneNumber;
                ListUpdateAction callback = new ListUpdateAction(this, 0);
                activity.getClass();
                activity.handlePermission(9, new NumberCallback(number, activity, callback, 0));
            }
            return;
        }
        if (id == R.id.conversation_menu_call_contact) {
            Conversation conversation = (Conversation) CollectionUtils.firstOrNull(getSelectedItems());
            if (conversation != null) {
                // Action mode is closed only after a number has actually been copied.
                ActivityUtils.copyToClipboard(activity, conversation.phoneNumber);
                finishActMode();
            }
            return;
        }
        if (id == R.id.conversation_menu_delete) {
            // The count comes from selectedKeys, not from the resolved items. Example: 3 keys
            // select the quantity-3 form of delete_conversations, and that phrase fills
            // delete_confirmation.
            AbstractCollection keys = this.selectedKeys;
            int size = keys.size();
            Object[] formatArgs = new Object[1];

            Object[] quantityArgs = new Object[1];
            quantityArgs[0] = Integer.valueOf(size);
            formatArgs[0] = this.resources.getQuantityString(R.plurals.delete_conversations, size, quantityArgs);
            String message = String.format(this.resources.getString(R.string.delete_confirmation), Arrays.copyOf(formatArgs, 1));
            ListUpdateAction callback = new ListUpdateAction(this, 3);
            new DialogView(activity, message, 0, 0, 0, callback, 124);

            return;
        }
        // Same confirmation as plain delete, but with delete_confirmation_spam and a
        // ListUpdateAction built with 2 instead of 3.
        if (id == R.id.delete_multiple_spam_conversations) {
            AbstractCollection keys = this.selectedKeys;
            int size = keys.size();
            Object[] formatArgs = new Object[1];
            Object[] quantityArgs = new Object[1];
            quantityArgs[0] = Integer.valueOf(size);
            formatArgs[0] = this.resources.getQuantityString(R.plurals.delete_conversations, size, quantityArgs);
            String message = String.format(this.resources.getString(R.string.delete_confirmation_spam), Arrays.copyOf(formatArgs, 1));
            ListUpdateAction callback = new ListUpdateAction(this, 2);
            new DialogView(activity, message, 0, 0, 0, callback, 124);
            return;
        }
        if (id == R.id.manage_blocked_contacts) {
            // RenameDialog gets the first selected conversation and a SwitchLambda that holds both
            // this adapter and that conversation.
            Conversation conversation = (Conversation) CollectionUtils.first(selectedConversations);
            SwitchLambda pickPhoneNumber = new SwitchLambda(10, this, conversation);
            new RenameDialog(activity, conversation, pickPhoneNumber);
            return;
        }
        if (id == R.id.manage_blocked_messages) {
            // Opens ConversationDetailsActivity for the first selected conversation, passing its
            // thread id as the thread_id extra.
            long threadId = ((Conversation) CollectionUtils.first(selectedConversations)).threadId;
            Intent intent = new Intent(activity, ConversationDetailsActivity.class);
            intent.putExtra("thread_id", threadId);
            activity.startActivity(intent);
            return;
        }
        if (id == R.id.mark_as_read) {
            // Items are matched by comparing their hashCode against selectedKeys while scanning
            // the current list, so a key with no matching item is dropped. ReadStateUpdater runs
            // in the background on the matches. mark_as_unread below differs only in passing 1
            // instead of 0.
            if (!this.selectedKeys.isEmpty()) {
                List currentList = getCurrentList();
                ArrayList filtered = new ArrayList();
                Iterator iterator = currentList.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (this.selectedKeys.contains(((Conversation) next).hashCode())) {
                        filtered.add(next);
                    }
                }
                AppUtils.runInBackground(new ReadStateUpdater(filtered, this, 0));
            }
        } else if (id == R.id.mark_as_unread) {
            if (!this.selectedKeys.isEmpty()) {
                List currentList = getCurrentList();
                ArrayList filtered = new ArrayList();
                Iterator iterator = currentList.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (this.selectedKeys.contains(((Conversation) next).hashCode())) {
                        filtered.add(next);
                    }
                }
                AppUtils.runInBackground(new ReadStateUpdater(filtered, this, 1));
            }
        } else if (id == R.id.pin_conversation) {
            // pin_conversation pins and pin_conversations unpins, and both go through setPinned.
            setPinned(true);
        } else if (id == R.id.pin_conversations) {
            setPinned(false);
        } else if (id == R.id.select_all) {
            selectAll();
        }
    }

    @Override
    public final int getMenuResId() {
        return R.menu.cab_conversations;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        boolean isSingleSelection;
        ArrayList selectedConversations = getSelectedItems();
        // Single selection is judged by the key count. The group flag and the number come from
        // the first selected item only, and they decide for the whole selection.
        if (selectedKeys.size() == 1) {
            isSingleSelection = true;
        } else {
            isSingleSelection = false;
        }
        Conversation conversation = (Conversation) CollectionUtils.firstOrNull(selectedConversations);
        if (conversation == null) {
            return;
        }
        // This is the first selected conversation's group flag. When it is true, the three
        // single-number actions are hidden and manage_blocked_contacts is shown.
        boolean isBlocked = conversation.isGroupConversation;
        boolean useRecycleBin = Repository.getConfig(activity).getUseRecycleBin();
        menu.findItem(R.id.conversation_menu_block).setTitle(ActivityUtils.resolveString(activity, R.string.block_phone_number));

        menu.findItem(R.id.first_dialpad).setVisible(isSingleSelection && !isBlocked);
        // Calling is also hidden for numbers that StringUtils.isSpecialNumber accepts.
        menu.findItem(R.id.conversation_menu_export_messages).setVisible(isSingleSelection && !isBlocked && !StringUtils.isSpecialNumber(conversation.phoneNumber));
        menu.findItem(R.id.conversation_menu_call_contact).setVisible(isSingleSelection && !isBlocked);
        menu.findItem(R.id.manage_blocked_contacts).setVisible(isSingleSelection && isBlocked);
        // Shown for any single selection, whatever the flag is.
        menu.findItem(R.id.manage_blocked_messages).setVisible(isSingleSelection);

        // Shown when at least one selected conversation does not have the flag set.
        MenuItem markAsRead = menu.findItem(R.id.mark_as_read);
        boolean showMarkAsRead = false;
        if (!selectedConversations.isEmpty()) {
            Iterator iterator = selectedConversations.iterator();
            while (iterator.hasNext()) {
                if (!((Conversation) iterator.next()).read) {
                    showMarkAsRead = true;
                    break;
                }
            }
        }
        markAsRead.setVisible(showMarkAsRead);

        // Shown when at least one selected conversation has the flag set.
        MenuItem markAsUnread = menu.findItem(R.id.mark_as_unread);
        boolean showMarkAsUnread = false;
        if (!selectedConversations.isEmpty()) {
            Iterator iterator = selectedConversations.iterator();
            while (iterator.hasNext()) {
                if (((Conversation) iterator.next()).read) {
                    showMarkAsUnread = true;
                    break;
                }
            }
        }
        markAsUnread.setVisible(showMarkAsUnread);

        // Spam deletion is offered only while the recycle bin setting is on.
        menu.findItem(R.id.delete_multiple_spam_conversations).setVisible(useRecycleBin);

        // Thread ids are compared as decimal strings, the same form setPinned writes; threadId 42
        // is looked up as "42".
        Set pinnedIds = Repository.getConfig(activity).getPinnedConversations();
        ArrayList selectedConversations2 = getSelectedItems();
        // Pin is offered when any selected conversation is not pinned yet.
        MenuItem pinConversation = menu.findItem(R.id.pin_conversation);
        boolean showPin = false;
        if (!selectedConversations2.isEmpty()) {
            Iterator iterator = selectedConversations2.iterator();
            while (iterator.hasNext()) {
                if (!pinnedIds.contains(String.valueOf(((Conversation) iterator.next()).threadId))) {
                    showPin = true;
                    break;
                }
            }
        }
        pinConversation.setVisible(showPin);

        // Unpin is offered only when every selected conversation is pinned.
        MenuItem unpinConversation = menu.findItem(R.id.pin_conversations);
        // This starts true, so with no items Unpin stays visible. For a pinned plus an unpinned
        // conversation, it becomes false while Pin becomes true. When every item is pinned, only
        // Unpin shows.
        boolean showUnpin = true;
        if (!selectedConversations2.isEmpty()) {
            Iterator iterator = selectedConversations2.iterator();
            while (iterator.hasNext()) {
                if (!pinnedIds.contains(String.valueOf(((Conversation) iterator.next()).threadId))) {
                    showUnpin = false;
                    break;
                }
            }
        }
        unpinConversation.setVisible(showUnpin);
    }

    /**
     * Adds (true) or removes (false) the thread ids of the selected conversations in the set
     * stored under pinned_conversations, then refreshes the affected rows.
     */
    public final void setPinned(boolean isPinned) {
        String threadId;
        ArrayList selectedConversations = getSelectedItems();
        if (selectedConversations.isEmpty()) {
            return;
        }
        Activity activity = this.activity;
        if (isPinned) {
            AppConfig conversationSettings = Repository.getConfig(activity);
            Set pinnedIds = conversationSettings.getPinnedConversations();
            ArrayList ids = new ArrayList(IterableHelpers.collectionSizeOrDefault(selectedConversations, 10));
            Iterator iterator = selectedConversations.iterator();
            while (iterator.hasNext()) {
                threadId = String.valueOf(((Conversation) iterator.next()).threadId);
                ids.add(threadId);
            }
            // The stored set is replaced by LazyFactory.plus applied to the current pinned ids and
            // the selected ids.
            conversationSettings.prefs.edit().putStringSet("pinned_conversations", LazyFactory.plus(pinnedIds, ids)).apply();
        } else {
            AppConfig conversationSettings = Repository.getConfig(activity);
            Set pinnedIds = conversationSettings.getPinnedConversations();
            ArrayList ids = new ArrayList(IterableHelpers.collectionSizeOrDefault(selectedConversations, 10));
            Iterator iterator = selectedConversations.iterator();
            while (iterator.hasNext()) {
                threadId = String.valueOf(((Conversation) iterator.next()).threadId);
                ids.add(threadId);
            }
            // Pinned ids without the ids of the selected conversations.
            Set remainingIds;
            // Example: pinned {"4","7","9"} with selected thread ids 7 and 9 gives ids ["7","9"].
            // The ordered copy then loses them through removeAll, leaving {"4"}. A selected id
            // that was never pinned has no effect.
            if (ids.isEmpty()) {
                remainingIds = CollectionUtils.toSet((Iterable) pinnedIds);
            } else if (ids instanceof Set) {
                remainingIds = new LinkedHashSet();
                for (Object pinnedId : (Iterable) pinnedIds) {
                    if (!((Set) ids).contains(pinnedId)) {
                        remainingIds.add(pinnedId);
                    }
                }
            } else {
                LinkedHashSet copy = new LinkedHashSet((Collection) pinnedIds);
                remainingIds = copy;
                copy.removeAll(ids);
            }
            conversationSettings.prefs.edit().putStringSet("pinned_conversations", remainingIds).apply();
        }
        // Each selected key is mapped to its adapter position, and keys no longer in the list
        // return -1 and are skipped. Positions are sorted with PositionComparators.DEFAULT_ORDER
        // before each row is marked changed.
        ArrayList affectedIndices = new ArrayList();
        Iterator it = CollectionUtils.toList(this.selectedKeys).iterator();
        while (it.hasNext()) {
            int adapterPosition = getItemKeyPosition(((Number) it.next()).intValue());
            if (adapterPosition != -1) {
                affectedIndices.add(Integer.valueOf(adapterPosition));
            }
        }
        ListSorting.sortWith(affectedIndices, PositionComparators.DEFAULT_ORDER);
        Iterator iterator = affectedIndices.iterator();
        while (iterator.hasNext()) {
            notifyItemChanged(((Number) iterator.next()).intValue());
        }
        // After the rows are marked changed, an IndexedRunnable holding this adapter is queued on
        // the UI thread.
        activity.runOnUiThread(new IndexedRunnable(15, this));
    }

    public ConversationsAdapter(BaseActivity activity, MyRecyclerView myRecyclerView, ActionListener listener, ActionCallbackProvider onRefresh) {
        super(activity, myRecyclerView, listener, onRefresh);
    }
}
