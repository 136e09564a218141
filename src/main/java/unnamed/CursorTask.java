/*
 * Runs one of three conversation jobs chosen by kind, with first, second and third holding
 * different objects for each. Kind 6 takes a conversation list, an adapter and the list to show
 * afterwards. Kind 18 takes a ThreadActivity, a cursor and a callback. Any other kind takes an
 * adapter, a conversation and a title. The adapter jobs do their work on the calling thread and
 * hand the new list to the UI thread through ListSubmitter.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;

import ir.torvitia.smsmafia.activities.ThreadActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Background work on conversations, picked by kind: 6 blocks the numbers of the selected
 * conversations and shows the others, 7 gives a conversation the new title, 18 makes the first
 * load of a thread.
 */
public final class CursorTask implements ActionListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CursorTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6: {
                ConversationsAdapter adapter = (ConversationsAdapter) this.second;
                for (Object item : (List) this.first) {
                    Repository.blockNumber(adapter.activity, ((Conversation) item).phoneNumber);
                }
                // The third object is the list the adapter should show once the blocking is done.
                adapter.activity.runOnUiThread(new ListSubmitter((List) this.third, adapter, 1));
                return Unit.INSTANCE;
            }
            case 18:
                ((ThreadActivity) this.first).loadThread((Cursor) this.second, (ActionListener) this.third);
                return Unit.INSTANCE;
            default: {
                ConversationsAdapter adapter = (ConversationsAdapter) this.first;
                Conversation conversation = (Conversation) this.second;
                Activity activity = adapter.activity;
                Conversation renamed = Repository.rename(activity, conversation, (String) this.third);
                // Works on a copy so the adapter's current list is never changed in place.
                ArrayList list = new ArrayList(adapter.getCurrentList());
                // indexOf uses Conversation.equals over every field, so a conversation that
                // changed since the list was built is not found, and the list is resubmitted
                // unchanged.
                int position = list.indexOf(conversation);
                if (position != -1) {
                    list.set(position, renamed);
                }
                activity.runOnUiThread(new ListSubmitter(list, adapter, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
