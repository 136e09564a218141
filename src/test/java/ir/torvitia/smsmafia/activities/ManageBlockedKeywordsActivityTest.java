/*
 * Drives the blocked-keywords screen end to end: it seeds two keywords in the app's preferences,
 * opens the screen behind the settings gate, then adds a keyword through the dialog, copies one
 * through the long-press selection, and deletes through the row popup and the selection until
 * nothing is left. After each change it reads the stored set back with a fresh AppConfig, so the
 * assertions check what was saved and not only what the list shows. The helpers idle the main
 * looper and force a layout before any row lookup, because view holders exist only after a layout
 * pass.
 */
package ir.torvitia.smsmafia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.R;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppConfig;
import unnamed.BlockedKeywordsAdapter;

@RunWith(RobolectricTestRunner.class)
public class ManageBlockedKeywordsActivityTest {
    /**
     * Runs every task queued on the main looper, so posted adapter updates and dialog callbacks
     * take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending data changes reach the adapter, then lays the list out; without a
     * layout pass findViewHolderForAdapterPosition returns null for every position.
     */
    private static void lay(RecyclerView list) {
        idle();
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
    }

    /**
     * Reads the keyword title of the row at an adapter position; it throws a NullPointerException
     * if that row has not been laid out.
     */
    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.manage_blocked_keyword_title)).getText().toString();
    }

    @Test
    public void keywordsAreAddedCopiedAndDeletedUntilTheListIsEmpty() throws Exception {
        MessengerRun.prepare();
        Context app = RuntimeEnvironment.getApplication();
        // A HashSet has no order, so the positions asserted below come from the screen, which
        // shows the keywords alphabetically: lottery at 0, spam at 1.
        new AppConfig(app).prefs.edit().putStringSet("blocked_keywords", new HashSet<>(Arrays.asList("spam", "lottery"))).commit();
        ManageBlockedKeywordsActivity activity = MessengerRun.behindGate(R.id.settings_manage_blocked_keywords, ManageBlockedKeywordsActivity.class);
        RecyclerView list = activity.findViewById(R.id.manage_blocked_keywords_list);
        lay(list);
        assertEquals("lottery", text(list, 0));
        assertEquals("spam", text(list, 1));

        shadowOf(activity).clickMenuItem(R.id.add_blocked_keyword);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_blocked_keyword_edittext)).setText("  prize ");
        // The typed text has spaces around it, yet the set expected next holds plain prize, so the
        // add path trims before saving.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(new HashSet<>(Arrays.asList("spam", "lottery", "prize")), new AppConfig(app).getBlockedKeywords());

        // A long press selects a row; the copy action of the selection puts the keyword on the clipboard.
        lay(list);
        BlockedKeywordsAdapter adapter = (BlockedKeywordsAdapter) list.getAdapter();
        // With prize added, the sorted rows are lottery, prize, spam, so position 1 is the new
        // keyword that the clipboard check expects.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        adapter.handleActionItem(R.id.cab_copy_to_clipboard);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("prize", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The row menu deletes its own keyword; then all the rest go through the selection.
        lay(list);
        // Position 0 is lottery, so its popup's delete leaves spam and prize in the stored set.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.overflow_menu_icon).performClick();
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.cab_delete));
        assertEquals(new HashSet<>(Arrays.asList("spam", "prize")), new AppConfig(app).getBlockedKeywords());
        lay(list);
        // The rows are now prize, spam: the long press selects prize and the plain click while
        // selecting adds spam, so the delete empties the set.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        adapter.handleActionItem(R.id.cab_delete);
        assertTrue(new AppConfig(app).getBlockedKeywords().isEmpty());
        // The placeholder may appear only after background work, so this polls up to 50 times with
        // 20 ms sleeps, about one second, idling in between.
        for (int i = 0; i < 50 && activity.findViewById(R.id.manage_blocked_keywords_placeholder).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.manage_blocked_keywords_placeholder).getVisibility());
    }
}
