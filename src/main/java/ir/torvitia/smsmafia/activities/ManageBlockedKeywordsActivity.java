/*
 * Lists the blocked keywords and lets the user add or change one. Keywords are read from AppConfig
 * into a sorted list, and each load builds a new BlockedKeywordsAdapter for that list. The
 * adapter's item callback opens the same dialog as the add actions, but pre-filled. Every
 * successful save reloads the keywords, so the list and the empty placeholders always match the
 * stored set.
 */
package ir.torvitia.smsmafia.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import org.fossify.commons.views.MyRecyclerView;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.BlockedKeywordsAdapter;
import unnamed.DialogUtils;
import unnamed.UnitValue;

/**
 * The blocked keywords, kept in the blocked_keywords setting: a list to copy or delete them, and
 * a dialog to add or change one.
 */
public final class ManageBlockedKeywordsActivity extends BaseActivity {
    private MyRecyclerView list;
    private TextView placeholder;
    private TextView placeholderAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_blocked_keywords);
        setTitle(R.string.blocked_keywords);
        list = findViewById(R.id.manage_blocked_keywords_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        placeholder = findViewById(R.id.manage_blocked_keywords_placeholder);
        placeholderAdd = findViewById(R.id.manage_blocked_keywords_placeholder_2);
        // The link in the empty placeholder opens the add dialog with no original keyword.
        placeholderAdd.setOnClickListener(view -> addOrEditBlockedKeyword(null));
        showKeywords(loadKeywords());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_blocked_keywords, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_blocked_keyword) {
            addOrEditBlockedKeyword(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private ArrayList<String> loadKeywords() {
        // The stored set is copied into a list before sorting, so the set itself keeps its own
        // order. String ordering puts "Apple" before "apple" and "apple" before "banana".
        ArrayList<String> keywords = new ArrayList<>(new AppConfig(this).getBlockedKeywords());
        Collections.sort(keywords);
        return keywords;
    }

    /** Reads the keywords again and shows them on the main thread. */
    public void updateBlockedKeywords() {
        // The load runs on the calling thread, and only the view update is posted to the UI
        // thread.
        ArrayList<String> keywords = loadKeywords();
        runOnUiThread(() -> showKeywords(keywords));
    }

    private void showKeywords(ArrayList<String> keywords) {
        // The adapter's item callback passes the tapped keyword back here to be edited.
        list.setAdapter(new BlockedKeywordsAdapter(this, keywords, this, list, item -> {
            addOrEditBlockedKeyword((String) item);
            return UnitValue.INSTANCE;
        }));
        // The two placeholder views are shown only when there are no keywords, and the list is
        // shown only when there are some.
        int placeholderVisibility = keywords.isEmpty() ? View.VISIBLE : View.GONE;
        placeholder.setVisibility(placeholderVisibility);
        placeholderAdd.setVisibility(placeholderVisibility);
        list.setVisibility(keywords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Asks for a keyword; a changed keyword replaces the one tapped. */
    private void addOrEditBlockedKeyword(String original) {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_blocked_keyword, null, false);
        TextInputEditText input = view.findViewById(R.id.add_blocked_keyword_edittext);
        if (original != null) {
            input.setText(original);
        }
        // The OK button gets a null listener here and its real listener is attached once the
        // dialog is shown. This way an empty entry leaves the dialog open instead of dismissing
        // it.
        AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder(this).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null);
        DialogUtils.showDialog(this, view, builder, R.string.add_a_blocked_keyword, null, false, shown -> {
            AlertDialog dialog = (AlertDialog) shown;
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
                String keyword = String.valueOf(input.getText()).trim();
                // Input is trimmed first, so a blank or whitespace-only entry does nothing and the
                // dialog stays open.
                if (keyword.isEmpty()) {
                    return;
                }
                AppConfig config = new AppConfig(this);
                // The original keyword is removed and the set written back only when the text
                // actually changed. For example, editing "spam" to "offer" removes "spam" before
                // "offer" is added.
                if (original != null && !original.equals(keyword)) {
                    Set<String> keywords = config.getBlockedKeywords();
                    keywords.remove(original);
                    config.prefs.edit().putStringSet("blocked_keywords", keywords).apply();
                }
                // Runs for both new and edited keywords. An unchanged edit just adds the same
                // keyword again.
                config.addBlockedKeyword(keyword);
                // The list is rebuilt before the dialog closes, so the new keyword shows in sorted
                // position.
                showKeywords(loadKeywords());
                dialog.dismiss();
            });
            return UnitValue.INSTANCE;
        }, 8);
    }
}
