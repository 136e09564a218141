package ir.torvitia.smsmafia.activities;

import unnamed.BaseActivity;
import unnamed.Conversation;

/**
 * A conversation's title and participants, and its own notifications switch.
 */
public final class ConversationDetailsActivity extends BaseActivity {
    public long threadId;
    public Conversation conversation;
}
