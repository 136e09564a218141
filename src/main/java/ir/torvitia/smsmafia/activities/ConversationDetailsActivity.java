/*
 * Shows one thread's details. onCreate binds the layout, reads the thread id from the intent and
 * sets the notification switch from the stored set of threads with custom notifications. On a
 * background thread it loads the stored Conversation row and the thread's phone numbers from the
 * system SMS/MMS provider. Back on the UI thread it fills in the title and one inflated row per
 * participant. The conversation field stays null until that load finishes.
 */
package ir.torvitia.smsmafia.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import ir.torvitia.smsmafia.R;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.ContextHelpers;
import unnamed.Conversation;
import unnamed.DetailsBinding;
import unnamed.ImageLoader;
import unnamed.ItemViewHolder;
import unnamed.Repository;

/**
 * A conversation's title and participants (opened with the thread_id extra). Touching the title
 * renames the conversation (ClickDispatcher kind 2); the notifications row gives the thread a
 * notification channel of its own or takes it away (kind 1).
 */
public final class ConversationDetailsActivity extends BaseActivity {
    public long threadId;
    public Conversation conversation;
    public DetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // A missing extra gives 0, which is then used as the thread id everywhere below.
        threadId = getIntent().getLongExtra("thread_id", 0L);
        // Membership is checked by the thread id's decimal string. For example, thread 42 counts
        // as custom if "42" is in the set.
        boolean custom = Repository.getSettings(this).getCustomNotifications().contains(String.valueOf(threadId));
        binding.notificationsSwitch.setChecked(custom);
        // The notification options holder is shown only when the thread already has custom
        // notifications.
        binding.notificationsHolder.setVisibility(custom ? View.VISIBLE : View.GONE);
        binding.notificationsRow.setOnClickListener(new ClickDispatcher(1, binding, this));
        binding.conversationName.setOnClickListener(new ClickDispatcher(2, this, binding.conversationName));
        // The channel id is the thread id's decimal string, the same string used as the key in the
        // custom notification set.
        binding.customizeNotifications.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, String.valueOf(threadId))));
        // The database and content-provider reads run off the main thread. The results are applied
        // inside runOnUiThread because views may be changed only on the UI thread.
        AppUtils.runInBackground(() -> {
            Conversation stored = ContextHelpers.getDatabase(this).conversationDao().getConversation(threadId);
            List<String> numbers = threadNumbers();
            runOnUiThread(() -> {
                conversation = stored;
                // A stored conversation's title wins. Without a stored row, a title is built from
                // the thread's numbers.
                binding.conversationName.setText(stored != null ? stored.title : Repository.getThreadTitle(this, numbers));
                showParticipants(numbers);
            });
        });
    }

    private List<String> threadNumbers() {
        String[] args = {String.valueOf(threadId)};
        // Queries the recipient_ids column of the provider row whose _id equals the thread id,
        // with the id passed as a selection argument.
        try (Cursor cursor = getContentResolver().query(Uri.parse("content://mms-sms/conversations?simple=true"), new String[]{"recipient_ids"}, "_id = ?", args, null)) {
            // When there is no cursor or no row, null is passed on. try-with-resources skips close
            // for a null cursor.
            return Repository.getThreadNumbers(this, cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null);
        }
    }

    private void showParticipants(List<String> numbers) {
        // Clearing first keeps rows from piling up if the participant list is shown again.
        binding.participantsList.removeAllViews();
        ImageLoader loader = new ImageLoader(this, 14);
        for (String number : numbers) {
            View row = getLayoutInflater().inflate(R.layout.item_contact_with_number, binding.participantsList, false);
            ItemViewHolder holder = ItemViewHolder.of(row);
            String name = Repository.getContactName(this, number);
            holder.nameView.setText(name != null ? name : number);
            holder.numberView.setText(number);
            // No photo URI is given, so the loader has only the contact name to go on, or the
            // number when no contact name is found.
            loader.loadContactPhoto(null, holder.photo, name != null ? name : number, null);
            binding.participantsList.addView(row);
        }
    }
}
