/*
 * Renames the details screen's conversation with the given text and stores the returned
 * conversation back on the activity.
 */
package unnamed;

import ir.torvitia.smsmafia.activities.ConversationDetailsActivity;

/**
 * Background work of the details screen, picked by kind: 15 stores the conversation's new title.
 */
public final class RunnableLambda implements Runnable {
    public final int kind;
    public final ConversationDetailsActivity activity;
    public final String text;

    public RunnableLambda(int kind, ConversationDetailsActivity activity, String text) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // The current conversation goes in and the field is replaced by the result, so later reads
        // on the activity see the new title.
        activity.conversation = Repository.rename(activity, activity.conversation, text);
    }
}
