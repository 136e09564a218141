/*
 * Robolectric tests of the main conversation list and its action-mode menu, run against three SMS
 * threads written in setUp. pick ends any earlier selection, long-clicks one row, checks that the
 * requested menu item is visible and runs it, settling the list between steps. The assertions then
 * read back the list order, the SMS store, the preferences, the app's database or the started
 * intents.
 */
package ir.torvitia.smsmafia.activities;

import static ir.torvitia.smsmafia.activities.MessengerRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;

import unnamed.AppConfig;
import unnamed.ContextHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    private static final long DAY = 86_400_000L;

    @Before
    public void setUp() {
        prepare();
        // The dates fall on days 1000, 1002 and 1001, so newest first gives the second, third and
        // then first number; the second message is the only unread one.
        putSms("+15550001", "Hi from Ann", 1_000 * DAY, 1, true);
        putSms("+15550002", "Bob here", 1_002 * DAY, 1, false);
        putSms("+15550003", "Cy says hello", 1_001 * DAY, 2, true);
    }

    private static int readOf(String address) {
        // The result of moveToFirst is not checked, so an address with no rows makes getInt throw;
        // only addresses that have messages are read here.
        try (Cursor cursor = context().getContentResolver().query(Uri.parse("content://sms"), new String[]{"read"}, "address = ?", new String[]{address}, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static void pick(MainActivity main, String title, int item) {
        // Ending the previous action mode first makes each pick a fresh selection of one row.
        main.adapter.finishActMode();
        settle(main.conversationsList);
        row(main.conversationsList, title).performLongClick();
        settle(main.conversationsList);
        // Checking visibility first makes the test fail at the missing item rather than at a later
        // assertion.
        assertTrue(main.adapter.actionMode.getMenu().findItem(item).isVisible());
        main.adapter.actionMode.getMenu().performIdentifierAction(item, 0);
        settle(main.conversationsList);
    }

    @Test
    public void pinnedConversationsListFirstUntilUnpinned() {
        MainActivity main = launch();
        assertArrayEquals(new String[]{"+15550002", "+15550003", "+15550001"}, titles(main.conversationsList));
        // Pinning moves the oldest thread to the top, and the pin is stored as the thread id in
        // string form.
        pick(main, "+15550001", R.id.pin_conversation);
        assertArrayEquals(new String[]{"+15550001", "+15550002", "+15550003"}, titles(main.conversationsList));
        assertTrue(new AppConfig(main).getPinnedConversations().contains(String.valueOf(threadOf("+15550001"))));
        // A second pick on the same row brings back date order, so the pin is gone.
        pick(main, "+15550001", R.id.pin_conversations);
        assertArrayEquals(new String[]{"+15550002", "+15550003", "+15550001"}, titles(main.conversationsList));
    }

    @Test
    public void markingReadAndUnreadReachesTheStore() {
        MainActivity main = launch();
        TextView bob = row(main.conversationsList, "+15550002").findViewById(R.id.conversation_address);
        // An unread thread's address is bold; after marking it read, the stored read flag is 1 and
        // the style is normal.
        assertEquals(Typeface.BOLD, bob.getTypeface().getStyle());
        pick(main, "+15550002", R.id.mark_as_read);
        assertEquals(1, readOf("+15550002"));
        // The row is fetched again after the change rather than reusing the earlier view.
        bob = row(main.conversationsList, "+15550002").findViewById(R.id.conversation_address);
        assertEquals(Typeface.NORMAL, bob.getTypeface().getStyle());
        pick(main, "+15550002", R.id.mark_as_unread);
        assertEquals(0, readOf("+15550002"));
    }

    @Test
    public void deletingAfterConfirmationRemovesTheConversationForGood() {
        MainActivity main = launch();
        pick(main, "+15550003", R.id.conversation_menu_delete);
        confirm();
        settle(main.conversationsList);
        assertArrayEquals(new String[]{"+15550002", "+15550001"}, titles(main.conversationsList));
        // readOfCount returns -1 when no SMS rows remain, so -1 means the thread's messages have
        // left the store.
        assertEquals(-1, readOfCount("+15550003"));
        // With the recycle bin turned on, the second delete is still checked against the SMS
        // store.
        new AppConfig(main).prefs.edit().putBoolean("use_recycle_bin", true).commit();
        pick(main, "+15550002", R.id.delete_multiple_spam_conversations);
        confirm();
        settle(main.conversationsList);
        assertArrayEquals(new String[]{"+15550001"}, titles(main.conversationsList));
        assertEquals(-1, readOfCount("+15550002"));
    }

    private static int readOfCount(String address) {
        try (Cursor cursor = context().getContentResolver().query(Uri.parse("content://sms"), null, "address = ?", new String[]{address}, null)) {
            // Zero rows map to -1, so the result is never 0.
            return cursor.getCount() == 0 ? -1 : cursor.getCount();
        }
    }

    @Test
    public void blockingStaysLockedInThisCopyAndBlocksNothing() {
        MainActivity main = launch();
        pick(main, "+15550001", R.id.conversation_menu_block);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog text is compared as plain text, so the HTML string resource is stripped of
        // its markup the same way.
        assertEquals(android.text.Html.fromHtml(main.getString(R.string.internet_required)).toString(), ((TextView) dialog.findViewById(R.id.dialog_scroll_text)).getText().toString());
        // An empty blocked-numbers provider shows that nothing was blocked.
        try (Cursor blocked = main.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, blocked.getCount());
        }
    }

    @Test
    public void aGroupConversationIsRenamedAndKeepsItsTitle() {
        // threadOf with two addresses gives the group thread id; its message is inserted by hand
        // with that thread_id and the latest date, so the row stays on top.
        long group = threadOf("+15550004", "+15550005");
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("thread_id", group);
        values.put("address", "+15550004");
        values.put("body", "Team meeting");
        values.put("date", 1_003 * DAY);
        values.put("type", 1);
        values.put("read", 1);
        context().getContentResolver().insert(Uri.parse("content://sms"), values);
        MainActivity main = launch();
        // A group row's title is its addresses joined with a comma and a space.
        pick(main, "+15550004, +15550005", R.id.manage_blocked_contacts);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_conversation_input)).setText("Team");
        confirm();
        settle(main.conversationsList);
        assertEquals("Team", ContextHelpers.getDatabase(main).conversationDao().getConversation(group).title);
        // Reloading from the stores checks that the custom title survives a refresh.
        main.loadConversations();
        settle(main.conversationsList);
        assertEquals("Team", titles(main.conversationsList)[0]);
    }

    @Test
    public void aSingleConversationGoesToContactsClipboardDetailsAndCall() {
        MainActivity main = launch();
        pick(main, "+15550001", R.id.first_dialpad);
        Intent insert = shadowOf(main).getNextStartedActivity();
        assertEquals("android.intent.action.INSERT_OR_EDIT", insert.getAction());
        assertEquals("+15550001", insert.getStringExtra("phone"));
        pick(main, "+15550001", R.id.conversation_menu_call_contact);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The next item copies the number to the clipboard and ends the action mode.
        assertEquals("+15550001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(main.adapter.actionMode);
        pick(main, "+15550001", R.id.manage_blocked_messages);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(threadOf("+15550001"), details.getLongExtra("thread_id", 0));
        // With CALL_PHONE granted, the call item starts ACTION_CALL, and the plus sign is
        // percent-encoded in the tel URI.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        pick(main, "+15550001", R.id.conversation_menu_export_messages);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:%2B15550001", call.getData().toString());
        pick(main, "+15550001", R.id.select_all);
        // Select all over the three threads shows the count 3 as the action mode title.
        assertEquals("3", main.adapter.actionMode.getTitle().toString());
    }

    @Test
    public void theSimDialogListsTheSimCards() {
        // The two subscriptions have ids 3 and 7, but the dialog numbers its lines by position, as
        // 1. and 2., not by id.
        shadowOf(context().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(3).setDisplayName("Work").buildSubscriptionInfo(),
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(7).setDisplayName("Home").buildSubscriptionInfo());
        MainActivity main = launch();
        // The phone-state permission is granted after launch but before the menu is clicked.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(main).clickMenuItem(R.id.show_sim_cards);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1. Work\n2. Home", ((TextView) dialog.findViewById(R.id.sim_cards_text)).getText().toString());
        assertFalse(main.isFinishing());
    }
}
