package ir.torvitia.smsmafia.activities;

import unnamed.BaseActivity;

/**
 * Starts a conversation with a contact or a typed number.
 */
public final class NewConversationActivity extends BaseActivity {
}
