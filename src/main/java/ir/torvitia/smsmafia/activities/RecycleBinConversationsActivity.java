/*
 * Lists conversations from the recycle bin and lets the user restore or finally delete them.
 * RecycleBinActionMode is both the list adapter and the selection handler. It gets a callback that
 * reloads the list after changes, and an ActionHandler for taps. The conversations are read on a
 * background thread on every resume and submitted on the UI thread.
 */
package ir.torvitia.smsmafia.activities;

import android.os.Bundle;
import android.view.View;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;

import kotlin.Unit;

import org.fossify.commons.views.MyRecyclerView;

import unnamed.ActionHandler;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.RecycleBinActionMode;
import unnamed.Conversation;
import unnamed.Repository;

/**
 * The conversations whose messages are in the recycle bin. A tap opens the thread in recycle bin
 * mode; a long press selects conversations to restore or delete for good (RecycleBinActionMode).
 */
public final class RecycleBinConversationsActivity extends BaseActivity {
    public static int initMarker;
    public RecycleBinActionMode adapter;
    public View placeholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_bin);
        placeholder = findViewById(R.id.recycle_bin_placeholder);
        MyRecyclerView list = findViewById(R.id.recycle_bin_list);
        // After the adapter restores or deletes items, the reload callback reads the whole recycle
        // bin again.
        adapter = new RecycleBinActionMode(this, list, () -> {
            loadConversations();
            return Unit.INSTANCE;
        }, new ActionHandler(4, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on resume, rather than in onCreate, also picks up messages restored or deleted
        // in other screens.
        loadConversations();
    }

    public void loadConversations() {
        AppUtils.runInBackground(() -> {
            ArrayList<Conversation> conversations = Repository.getRecycleBinConversations(this);
            // The list is copied into an ArrayList<Object> for submitList. Once it is committed,
            // the placeholder is shown only when the adapter is empty.
            runOnUiThread(() -> adapter.submitList(new ArrayList<Object>(conversations),
                    () -> placeholder.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE)));
        });
    }
}
