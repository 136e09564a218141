package ir.torvitia.smsmafia.activities;

import unnamed.BaseActivity;

/**
 * A conversation's title and participants, and its own notifications switch.
 */
public final class ConversationDetailsActivity extends BaseActivity {
}
