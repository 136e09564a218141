package ir.torvitia.smsmafia.activities;

import android.content.Intent;
import android.provider.Telephony;

import unnamed.BaseActivity;

/**
 * Starts a conversation with a contact or a typed number.
 */
public final class NewConversationActivity extends BaseActivity {
    /** Opens the thread of the number, made in the device's store when new. */
    public void launchThreadActivity(String number, String name, String photoUri) {
        long threadId = Telephony.Threads.getOrCreateThreadId(this, number);
        Intent intent = new Intent().setClassName(this, "ir.torvitia.smsmafia.activities.ThreadActivity");
        intent.putExtra("thread_id", threadId);
        intent.putExtra("thread_title", name.isEmpty() ? number : name);
        startActivity(intent);
        finish();
    }
    /** Opens the thread of the number, made when new, with the text ready in its field. */
    public void openThread(String number, String name, String text) {
        Intent intent = new Intent(this, ThreadActivity.class);
        intent.putExtra("thread_id", Telephony.Threads.getOrCreateThreadId(this, number));
        intent.putExtra("thread_title", name);
        intent.putExtra("thread_number", number);
        if (!text.isEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        startActivity(intent);
    }
}
