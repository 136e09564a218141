/*
 * Runs one of several actions against a ThreadActivity, chosen by the taskId fixed at
 * construction. These actions refresh the thread, load its conversation and draft, set or clear a
 * thread flag, delete messages or the thread, open the exact-alarm settings, or scroll to a
 * searched message. Many cases post a ThreadUiTask back to the UI thread when they finish, and
 * some queue another ThreadActivityTask in the background: 7 queues 12, 8 queues 11, and 4 passes
 * a 13 to a CursorTask. invoke always returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.activities.MainActivity;
import ir.torvitia.smsmafia.activities.ThreadActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ThreadActivityTask implements ActionListener {
    /**
     * Values 0 to 12 each have their own case; any other value, such as the 13 created in case 4,
     * runs the searched-message scroll in default.
     */
    public final int taskId;
    public final ThreadActivity activity;

    public ThreadActivityTask(ThreadActivity threadActivity, int taskId) {
        this.taskId = taskId;
        this.activity = threadActivity;
    }

    @Override
    public final Object invoke() {
        int taskId = this.taskId;
        String text = null;
        int position = 0;
        Unit result = Unit.INSTANCE;
        ThreadActivity activity = this.activity;
        switch (taskId) {
            case 0: {
                // The status view is hidden before the thread is refreshed.
                activity.getBinding().statusArea.statusView.setVisibility(View.GONE);
                activity.updateThread();
                return result;
            }
            case 1: {
                activity.updateThread();
                return result;
            }
            case 2: {
                // A found conversation replaces the activity's and posts UI task 2; if none is
                // found, the previous conversation is kept.
                Conversation conversation = ContextHelpers.getDatabase(activity).conversationDao().getConversation(activity.threadId);
                if (conversation != null) {
                    activity.conversation = conversation;
                    activity.runOnUiThread(new ThreadUiTask(activity, 2));
                }
                long threadId = activity.threadId;
                Draft entry = null;
                try {
                    // Any exception from the draft query is swallowed, so a failed lookup counts
                    // as having no draft.
                    entry = (Draft) ContextHelpers.runQuery(ContextHelpers.getDatabase(activity).draftsDao().db, true, false, new DbQuery(7, threadId));
                } catch (Exception ex) {
                    // A failed lookup leaves the text empty.
                }
                if (entry != null) {
                    text = entry.body;
                }
                // A missing draft and a draft with a null body both become empty text, and only
                // non-empty text is posted to the UI.
                if (text == null) {
                    text = "";
                }
                if (text.length() > 0) {
                    activity.runOnUiThread(new PairTask(18, activity, text));
                }
                // This runs whether or not a draft was found.
                ContextHelpers.onThreadLoaded(activity, activity.threadId);
                return result;
            }
            case 3:
                // Cases 3 and 5 are mirror images: they set the flag to true or false and post UI
                // task 3 or 4.
                ContextHelpers.setThreadFlag(activity, activity.threadId, true);
                activity.runOnUiThread(new ThreadUiTask(activity, 3));
                return result;
            case 4: {
                // The follow-up is task 13, which falls into default and scrolls to a searched
                // message once the cursor work is done.
                ThreadActivityTask afterLoad = new ThreadActivityTask(activity, 13);
                // With no conversation and closeWhenEmpty set, the activity finishes. If it is the
                // task root, MainActivity is started first so the task still has a screen.
                if (activity.conversation == null && activity.closeWhenEmpty) {
                    if (activity.isTaskRoot()) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }
                    activity.finish();
                } else {
                    Cursor cursor = CursorUtils.getCursor(activity);
                    AppUtils.runInBackground(new CursorTask(activity, cursor, afterLoad, 18));
                }
                // The scroll listener is added in both branches, including right after finish().
                RecyclerView list = activity.getBinding().messagesList;
                ActivityAction action = new ActivityAction(17, activity);
                ThreadCallback callback = new ThreadCallback(activity, 6);
                list.addOnScrollListener(new ScrollHandler(action, callback));
                return result;
            }
            case 5:
                ContextHelpers.setThreadFlag(activity, activity.threadId, false);
                activity.runOnUiThread(new ThreadUiTask(activity, 4));
                return result;
            case 6: {
                MessageStore dao = ContextHelpers.getDatabase(activity).conversationDao();
                long threadId = activity.threadId;
                // This runs DbQuery 4 on the conversation database, then calls onThreadRemoved and
                // posts UI task 5, in that order.
                ContextHelpers.runQuery(dao.db, false, true, new DbQuery(4, threadId));
                ContextHelpers.onThreadRemoved(activity, activity.threadId);
                activity.runOnUiThread(new ThreadUiTask(activity, 5));
                return result;
            }
            case 7: {
                AppUtils.runInBackground(new ThreadActivityTask(activity, 12));
                return result;
            }
            case 8: {
                AppUtils.runInBackground(new ThreadActivityTask(activity, 11));
                return result;
            }
            case 9: {
                // When exact-alarm requests are not supported, this case does nothing.
                if (AppUtils.supportsExactAlarmRequest()) {
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                    intent.setData(uri);
                    activity.startActivity(intent);
                }
                return result;
            }
            case 10: {
                // Unlike case 2, this overwrites the conversation even when the lookup returns
                // null.
                activity.conversation = ContextHelpers.getDatabase(activity).conversationDao().getConversation(activity.threadId);
                return result;
            }
            case 11: {
                long threadId = activity.threadId;
                // This runs DbQuery 11 on the message database and then posts UI task 6.
                ContextHelpers.runQuery(ContextHelpers.getDatabase(activity).messageDao().db, false, true, new DbQuery(11, threadId));
                activity.runOnUiThread(new ThreadUiTask(activity, 6));
                return result;
            }
            case 12: {
                boolean perMessage = activity.perMessageMode;
                long threadId = activity.threadId;
                // In per-message mode each message is moved to the recycle bin on its own;
                // otherwise the whole thread is deleted at once. UI task 8 is posted either way.
                if (perMessage) {
                    for (MessageItem message : (List<MessageItem>) ContextHelpers.getDatabase(activity).messageDao().getMessages(threadId)) {
                        ContextHelpers.moveMessageToRecycleBin(activity, message.id, message.isMms);
                    }
                } else {
                    ContextHelpers.deleteThread(activity, threadId);
                }
                activity.runOnUiThread(new ThreadUiTask(activity, 8));
                return result;
            }
            default: {
                // The extra is removed right after it is read, so a later run of this case finds
                // -1 and does nothing.
                long messageId = activity.getIntent().getLongExtra("searched_message_id", -1L);
                activity.getIntent().removeExtra("searched_message_id");
                if (messageId != -1L) {
                    List messages = activity.messages;
                    boolean found = false;
                    // A null or empty message list counts as not found, and the lookup is handed
                    // to MessageLookupTask below.
                    if (messages != null && !messages.isEmpty()) {
                        Iterator iterator = messages.iterator();
                        while (iterator.hasNext()) {
                            if (((MessageItem) iterator.next()).id == messageId) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        // Find the list position of the searched message among the thread items.
                        Iterator itemIterator = activity.threadItems.iterator();
                        while (true) {
                            if (!itemIterator.hasNext()) {
                                // If the message is absent from threadItems, position is -1 and no
                                // scroll happens.
                                position = -1;
                                break;
                            }
                            ListEntry item = (ListEntry) itemIterator.next();
                            MessageItem message;
                            if (item instanceof MessageItem) {
                                message = (MessageItem) item;
                            } else {
                                message = null;
                            }
                            if (message != null && message.id == messageId) {
                                break;
                            }
                            // Items that are not messages still count toward the position: with
                            // items [header, message 5, message 9], searching 9 gives position 2.
                            position++;
                        }
                        if (position != -1) {
                            activity.getBinding().messagesList.scrollToPosition(position);
                        }
                        return result;
                    }
                    // The searched message is not among the loaded messages, so a background
                    // MessageLookupTask takes over with its id.
                    AppUtils.runInBackground(new MessageLookupTask(activity, messageId, 0));
                }
                return result;
            }
        }
    }
}
