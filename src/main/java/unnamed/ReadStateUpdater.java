/*
 * Marks each given conversation read or unread through Repository.markRead and replaces it in a
 * copy of the adapter's current list. The edited list is then submitted on the UI thread.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Marks conversations read (kind 0) or unread (kind 1) in the device's store and the app's
 * database, then shows them so in the list.
 */
public final class ReadStateUpdater implements ActionListener {
    public final List conversations;
    public final BaseActionModeCallback adapter;
    public final int kind;

    public ReadStateUpdater(List conversations, BaseActionModeCallback adapter, int kind) {
        this.conversations = conversations;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Activity activity = adapter.activity;
        boolean read = kind == 0;
        // The code edits a copy so that the list the adapter is showing is never changed in place.
        ArrayList list = new ArrayList(adapter.getCurrentList());
        for (Object item : conversations) {
            Conversation changed = Repository.markRead(activity, (Conversation) item, read);
            // The conversation is found with equals. One that is no longer in the list is still
            // updated in the store and the database, but nothing in the list is replaced.
            int position = list.indexOf(item);
            if (position != -1) {
                list.set(position, changed);
            }
        }
        activity.runOnUiThread(new ListSubmitter(list, adapter, 0));
        return Unit.INSTANCE;
    }
}
