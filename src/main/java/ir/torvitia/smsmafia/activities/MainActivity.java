/*
 * The conversation list screen. ConversationsAdapter gets two callbacks: one that reloads the list
 * and one that opens a tapped conversation in ThreadActivity with its thread id and title. Loading
 * reads the conversations on a background thread and submits a copy to the adapter on the UI
 * thread. A data observer and the submit callback both update the empty placeholder, so it follows
 * every change to the list. The options menu leads to the recycle bin, the SIM card info and
 * settings; the floating button opens NewConversationActivity.
 */
package ir.torvitia.smsmafia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;

import kotlin.Unit;

import org.fossify.commons.views.MyRecyclerView;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Conversation;
import unnamed.ConversationsAdapter;
import unnamed.Repository;
import unnamed.SimCardInfoView;

/**
 * The messenger's main screen: the conversations of the device's SMS store, pinned first, then
 * newest first. A long press selects conversations for ConversationsAdapter's actions; a tap opens
 * the conversation's thread.
 */
public final class MainActivity extends BaseActivity {
    public MyRecyclerView conversationsList;
    public View placeholder;
    public ConversationsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        conversationsList = findViewById(R.id.conversations_list);
        placeholder = findViewById(R.id.no_conversations_placeholder);
        // The first callback reloads everything from the store, for use after the adapter changes
        // data.
        adapter = new ConversationsAdapter(this, conversationsList, () -> {
            loadConversations();
            return Unit.INSTANCE;
        }, conversation -> {
            openThread((Conversation) conversation);
            return Unit.INSTANCE;
        });
        // Inserts, removals and full changes all recheck the placeholder, so it also tracks edits
        // the adapter makes itself.
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showPlaceholder();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showPlaceholder();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                showPlaceholder();
            }
        });
        findViewById(R.id.conversations_fab).setOnClickListener(v -> startActivity(new Intent(this, NewConversationActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up changes made in other screens, such as a new
        // thread or a restored conversation.
        loadConversations();
    }

    /** Reads the conversations off the main thread and shows them. */
    public void loadConversations() {
        AppUtils.runInBackground(() -> {
            ArrayList<Conversation> conversations = Repository.getConversations(this);
            // The list is copied into an ArrayList<Object> to fit submitList's element type. The
            // placeholder is updated once the submitted list is in place.
            runOnUiThread(() -> adapter.submitList(new ArrayList<Object>(conversations), this::showPlaceholder));
        });
    }

    private void showPlaceholder() {
        // The placeholder is shown only when the adapter holds no items and is hidden otherwise.
        placeholder.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void openThread(Conversation conversation) {
        Intent intent = new Intent(this, ThreadActivity.class);
        // The extra names match what ConversationDetailsActivity and NewConversationActivity put
        // on their own intents.
        intent.putExtra("thread_id", conversation.threadId);
        intent.putExtra("thread_title", conversation.title);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The recycle bin entry is visible only while the config's recycle bin setting is on.
        // Since this method runs whenever the menu is prepared, the entry follows later changes to
        // the setting.
        menu.findItem(R.id.show_recycle_bin).setVisible(Repository.getConfig(this).getUseRecycleBin());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.show_recycle_bin) {
            startActivity(new Intent(this, RecycleBinConversationsActivity.class));
        } else if (id == R.id.show_sim_cards) {
            new SimCardInfoView(this, Repository.getSimCards(this));
        } else if (id == R.id.show_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            // Any item not handled above goes to the base class, and its return value is passed
            // back.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
