/*
 * Checks the recycle bin reached from the main screen. With the bin turned on in preferences,
 * setUp stores two read messages a day apart, one received and one sent; each test deletes the
 * newer conversation through the main list's selection menu and opens the bin from the menu. The
 * tests then follow opening a binned conversation, restoring it, and deleting it for good,
 * checking the bin's adapter, the app database's recycle-bin count and the device SMS store.
 */
package ir.torvitia.smsmafia.activities;

import static ir.torvitia.smsmafia.activities.MessengerRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import ir.torvitia.smsmafia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;
import unnamed.ContextHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    /**
     * Milliseconds in a day; dates at day 1000 and day 1001 make +15550003 the newer conversation,
     * listed first.
     */
    private static final long DAY = 86_400_000L;

    @Before
    public void setUp() {
        prepare();
        // The bin is turned on before launch, as the deletes below are expected to go to the bin.
        new AppConfig(context()).prefs.edit().putBoolean("use_recycle_bin", true).commit();
        putSms("+15550001", "Hi from Ann", 1_000 * DAY, 1, true);
        putSms("+15550003", "Cy says hello", 1_001 * DAY, 2, true);
    }

    /** Deletes Cy's conversation from the main list and opens the recycle bin from its menu. */
    private static RecycleBinConversationsActivity deleteCyAndOpenTheBin(MainActivity main) {
        row(main.conversationsList, "+15550003").performLongClick();
        // Runs the selection menu's delete item directly; confirm then presses the dialog's
        // positive button.
        main.adapter.actionMode.getMenu().performIdentifierAction(R.id.conversation_menu_delete, 0);
        confirm();
        settle(main.conversationsList);
        assertArrayEquals(new String[]{"+15550001"}, titles(main.conversationsList));
        shadowOf(main).clickMenuItem(R.id.show_recycle_bin);
        RecycleBinConversationsActivity bin = follow(main, RecycleBinConversationsActivity.class);
        settle(bin.adapter.recyclerView);
        return bin;
    }

    @Test
    public void aDeletedConversationShowsInTheRecycleBinAndOpensThere() {
        MainActivity main = launch();
        RecycleBinConversationsActivity bin = deleteCyAndOpenTheBin(main);
        assertArrayEquals(new String[]{"+15550003"}, titles(bin.adapter.recyclerView));
        // The app database counts one binned message for that thread.
        assertEquals(1, ContextHelpers.getDatabase(main).messageDao().getRecycleBinCount(threadOf("+15550003")));
        row(bin.adapter.recyclerView, "+15550003").performClick();
        Intent thread = shadowOf(bin).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(threadOf("+15550003"), thread.getLongExtra("thread_id", 0));
        assertTrue(thread.getBooleanExtra("is_recycle_bin", false));
    }

    @Test
    public void restoringBringsItBackAndDeletingForGoodRemovesIt() {
        MainActivity main = launch();
        RecycleBinConversationsActivity bin = deleteCyAndOpenTheBin(main);
        row(bin.adapter.recyclerView, "+15550003").performLongClick();
        bin.adapter.actionMode.getMenu().performIdentifierAction(R.id.cab_restore, 0);
        confirm();
        // Restoring finishes in the background, so the test waits until the bin's list is empty.
        waitFor(() -> bin.adapter.getItemCount() == 0);
        // The main list is reloaded explicitly before it is compared.
        main.loadConversations();
        settle(main.conversationsList);
        // The restored conversation is the newest again, so it is listed first.
        assertArrayEquals(new String[]{"+15550003", "+15550001"}, titles(main.conversationsList));

        // The first bin is closed before the delete is repeated and a new bin is opened.
        bin.finish();
        RecycleBinConversationsActivity again = deleteCyAndOpenTheBin(main);
        row(again.adapter.recyclerView, "+15550003").performLongClick();
        again.adapter.actionMode.getMenu().performIdentifierAction(R.id.cab_delete, 0);
        confirm();
        waitFor(() -> again.adapter.getItemCount() == 0);
        // Deleting for good must also remove the message from the device SMS store, not only from
        // the bin.
        try (Cursor cursor = main.getContentResolver().query(Uri.parse("content://sms"), null, "address = ?", new String[]{"+15550003"}, null)) {
            assertEquals(0, cursor.getCount());
        }
        main.loadConversations();
        settle(main.conversationsList);
        assertArrayEquals(new String[]{"+15550001"}, titles(main.conversationsList));
    }
}
