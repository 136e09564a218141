/*
 * Exercises ThreadActivity under Robolectric, reaching each thread as a user would. MainActivity
 * is launched once and kept in main, the conversation's row is tapped, and the activity is built
 * from the intent that tap started. setUp grants SMS, contacts and phone-state permissions and
 * registers one SIM; sims() replaces that list. Outcomes are polled with waitFor, which idles the
 * main looper and sleeps between checks, because they are not ready right after the action that
 * starts them. select() and menu() drive the selection bar and the toolbar menu. Each test then
 * checks the content store, the SmsManager shadow, notifications, the clipboard or started
 * intents.
 */
package ir.torvitia.smsmafia.activities;

import static ir.torvitia.smsmafia.activities.MessengerRun.confirm;
import static ir.torvitia.smsmafia.activities.MessengerRun.follow;
import static ir.torvitia.smsmafia.activities.MessengerRun.launch;
import static ir.torvitia.smsmafia.activities.MessengerRun.putSms;
import static ir.torvitia.smsmafia.activities.MessengerRun.row;
import static ir.torvitia.smsmafia.activities.MessengerRun.settle;
import static ir.torvitia.smsmafia.activities.MessengerRun.threadOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import unnamed.ActivityUtils;
import unnamed.AppConfig;
import unnamed.ContextHelpers;
import unnamed.DividerItem;
import unnamed.HeaderItem;
import unnamed.MessageBinding;
import unnamed.MessageItem;
import unnamed.ProgressItem;
import unnamed.SpacerItem;
import unnamed.ThreadMessageAdapter;

/** The thread screen, each job started from the messenger's launcher entry by a tap on the conversation's row. */
@RunWith(RobolectricTestRunner.class)
public class ThreadActivityTest {
    private static final String NUMBER = "+15551234567";
    private static final String ANN = "+15550004";
    private static final String BOB = "+15550005";
    /**
     * Message dates are offsets from now in these minutes, so their order and day grouping are
     * fixed. For example, now - 2 * 24 * 60 * MINUTE is two days back.
     */
    private static final long MINUTE = 60_000L;
    private Application app;
    /**
     * Created on the first tapIntent and reused for later taps in the same test, including the
     * recycle bin menu.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        MessengerRun.prepare();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE);
        // One SIM by default, so sends go to the SmsManager of subscription 1.
        sims(1);
    }

    /** The device's active SIM cards, with subscription ids 1, 2... */
    private void sims(int count) {
        // The whole active list is replaced, so sims(2) after setUp gives two SIMs, not three. Ids
        // start at 1 to match getSmsManagerForSubscriptionId(1) and (2).
        android.telephony.SubscriptionInfo[] infos = new android.telephony.SubscriptionInfo[count];
        for (int i = 0; i < count; i++) {
            infos[i] = SubscriptionInfoBuilder.newBuilder().setId(i + 1).setDisplayName("SIM " + (i + 1)).buildSubscriptionInfo();
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(infos);
    }

    /**
     * Up to 500 rounds of idle, check and 10 ms sleep, so about five seconds of sleep before
     * failing. The check follows each idle, so main-thread work posted meanwhile has run.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("The condition did not come true");
    }

    /** Starts the launcher entry (once) and taps the conversation's row in the list; the intent it started opens the thread. */
    private ActivityController<ThreadActivity> tap(String title) throws InterruptedException {
        return start(tapIntent(title));
    }

    /**
     * The intent is returned unstarted, so callers can add extras such as searched_message_id or
     * start it twice, as the archive steps do.
     */
    private Intent tapIntent(String title) {
        if (main == null) {
            main = launch();
        }
        row(main.conversationsList, title).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static ActivityController<ThreadActivity> start(Intent intent) throws InterruptedException {
        // setup() runs create, start and resume. The wait needs at least one adapter item, so any
        // thread started here must hold a message, or waitFor fails.
        ActivityController<ThreadActivity> controller = Robolectric.buildActivity(ThreadActivity.class, intent).setup();
        waitFor(() -> controller.get().getMessagesAdapter().getItemCount() > 0);
        return controller;
    }

    private ThreadActivity open(String title) throws InterruptedException {
        return tap(title).get();
    }

    /**
     * Tests read its type to follow a send: ProgressItem while pending, SpacerItem after success
     * and DividerItem after a failure, as the asserts show.
     */
    private static Object last(ThreadActivity thread) {
        return thread.threadItems.get(thread.threadItems.size() - 1);
    }

    /** A message of a group thread of Ann and Bob; gives the thread's id. */
    private static long putGroupSms(String body, long date) {
        // The thread id is shared by both numbers, but the stored message carries only ANN's
        // address.
        long group = threadOf(ANN, BOB);
        ContentValues values = new ContentValues();
        values.put("thread_id", group);
        values.put("address", ANN);
        values.put("body", body);
        values.put("date", date);
        values.put("type", 1);
        values.put("read", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), values);
        return group;
    }

    /** Long-presses the row at this position and runs an action of the selection's bar. */
    private static void select(ThreadActivity thread, int position, int action) throws InterruptedException {
        // Any open selection is finished first, so the long press starts one holding only this
        // row. The action must also be visible for that row.
        RecyclerView list = thread.getBinding().messagesList;
        ThreadMessageAdapter adapter = thread.getMessagesAdapter();
        if (adapter.actionMode != null) {
            adapter.actionMode.finish();
        }
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        assertTrue(adapter.actionMode.getMenu().findItem(action).isVisible());
        adapter.actionMode.getMenu().performIdentifierAction(action, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the thread's toolbar menu, which must be shown. */
    private static void menu(ThreadActivity thread, int id) {
        // The menu is filled by the activity's own create and prepare callbacks, to check the item
        // is visible in the current state. The click then goes through Robolectric's
        // clickMenuItem.
        android.view.Menu menu = new android.widget.PopupMenu(thread, thread.getBinding().root).getMenu();
        thread.onCreateOptionsMenu(menu);
        thread.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(id).isVisible());
        shadowOf(thread).clickMenuItem(id);
    }

    private static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value found by the poll is
        // kept in the one-element array.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void opensAThreadWithItsMessagesInOrderGroupedByDay() throws Exception {
        // One message two days old and two within the last minute give header, message, header,
        // message, message: five items.
        long now = System.currentTimeMillis();
        putSms(NUMBER, "Are you coming tonight?", now - 2 * 24 * 60 * MINUTE, 1, false);
        putSms(NUMBER, "Yes, at eight", now - MINUTE, 2, true);
        putSms(NUMBER, "Great", now - MINUTE / 2, 1, false);

        ThreadActivity activity = open(NUMBER);

        List items = activity.threadItems;
        assertTrue(items.get(0) instanceof HeaderItem);
        assertEquals("Are you coming tonight?", ((MessageItem) items.get(1)).body);
        assertTrue(items.get(2) instanceof HeaderItem);
        assertEquals("Yes, at eight", ((MessageItem) items.get(3)).body);
        assertEquals("Great", ((MessageItem) items.get(4)).body);
        assertEquals(5, items.size());
        // Received and sent messages get their own row kinds.
        assertEquals(3, activity.getMessagesAdapter().getItemViewType(1));
        assertEquals(2, activity.getMessagesAdapter().getItemViewType(3));
        RecyclerView list = activity.getBinding().messagesList;
        // Five children means every item, headers included, has been bound, so position 4 has a
        // view holder.
        waitFor(() -> list.getChildCount() == 5);
        TextView body = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.thread_message_body);
        assertEquals("Great", body.getText().toString());
    }

    @Test
    public void sendsATypedMessageShowsItsStatusAndNotifies() throws Exception {
        putSms(NUMBER, "Hello", System.currentTimeMillis() - MINUTE, 1, true);
        long threadId = threadOf(NUMBER);
        // Delivery reports are turned on before the thread opens; the report further down is sent
        // on the last delivery intent of this send.
        new AppConfig(app).prefs.edit().putBoolean("enable_delivery_reports", true).commit();
        ThreadActivity activity = open(NUMBER);

        activity.getBinding().inputField.setText("See you soon");
        activity.getBinding().sendButton.performClick();
        ShadowSmsManager sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1));
        waitFor(() -> sms.getLastSentMultipartTextMessageParams() != null);
        ShadowSmsManager.TextMultipartParams sent = sms.getLastSentMultipartTextMessageParams();
        assertEquals(NUMBER, sent.getDestinationAddress());
        assertEquals("See you soon", String.join("", sent.getParts()));
        // While the radio result is pending, the last row is a ProgressItem.
        waitFor(() -> last(activity) instanceof ProgressItem);

        // The radio reports the part sent: the message moves to the sent box and a notification
        // on the general channel tells it; the notification opens the thread.
        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, null);
        waitFor(() -> last(activity) instanceof SpacerItem);
        assertFalse(((SpacerItem) last(activity)).flag);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("fossify_messages", posted.get(0).getChannelId());
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(ThreadActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(threadId, opens.getLongExtra("thread_id", 0));
        // "Hello" is message 0 of the thread opened from the notification, so the sent text is
        // message 1.
        assertEquals("See you soon", ((MessageItem) start(opens).get().messages.get(1)).body);

        // Its delivery report (a status report PDU, status 0: received) marks it delivered.
        Intent report = new Intent();
        report.putExtra("pdu", hex("0006000B915155214365F7213021310000002130213100000000"));
        report.putExtra("format", "3gpp");
        sent.getDeliveryIntents().get(sent.getDeliveryIntents().size() - 1).send(app, Activity.RESULT_OK, report);
        waitFor(() -> ((SpacerItem) last(activity)).flag);

        // A thread with its own notifications is told on its own channel; a part that the radio
        // fails is shown failed and told in no notification.
        new AppConfig(app).prefs.edit().putStringSet("custom_notifications", Collections.singleton(String.valueOf(threadId))).commit();
        activity.getBinding().inputField.setText("Again");
        activity.getBinding().sendButton.performClick();
        // Each send records a new params object, so waiting for one different from the last
        // detects the next send.
        waitFor(() -> sms.getLastSentMultipartTextMessageParams() != sent);
        ShadowSmsManager.TextMultipartParams again = sms.getLastSentMultipartTextMessageParams();
        again.getSentIntents().get(0).send(app, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 2);
        assertTrue(shadowOf(notifications).getAllNotifications().stream().anyMatch(n -> n.getChannelId().equals(String.valueOf(threadId))));
        activity.getBinding().inputField.setText("Lost");
        activity.getBinding().sendButton.performClick();
        waitFor(() -> sms.getLastSentMultipartTextMessageParams() != again);
        // A generic failure puts a DividerItem last with the failed message just above it, and the
        // notification count stays at two.
        sms.getLastSentMultipartTextMessageParams().getSentIntents().get(0).send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        waitFor(() -> last(activity) instanceof DividerItem);
        assertEquals("Lost", ((MessageItem) activity.threadItems.get(activity.threadItems.size() - 2)).body);
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void aMessageToAnEmptyNumberFailsAndIsNotShownAsSent() throws Exception {
        // The empty address is also the row's title. The send never reaches SmsManager; the
        // message is stored as MESSAGE_TYPE_FAILED above a DividerItem.
        putSms("", "Unknown sender", System.currentTimeMillis() - MINUTE, 1, true);
        ThreadActivity activity = open("");

        activity.getBinding().inputField.setText("Anyone there?");
        activity.getBinding().sendButton.performClick();
        waitFor(() -> last(activity) instanceof DividerItem);
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams());
        MessageItem failed = (MessageItem) activity.threadItems.get(activity.threadItems.size() - 2);
        assertEquals("Anyone there?", failed.body);
        assertEquals(Telephony.Sms.MESSAGE_TYPE_FAILED, failed.type);
    }

    @Test
    public void aDraftLeftInTheFieldComesBackWhenTheThreadOpensAgain() throws Exception {
        putSms(NUMBER, "Hello", System.currentTimeMillis() - MINUTE, 1, true);
        ActivityController<ThreadActivity> first = tap(NUMBER);
        first.get().getBinding().inputField.setText("Half written");
        // The draft must survive pause, stop and destroy. A fresh tap opens a new activity, and
        // the field is polled until the text comes back.
        first.pause().stop().destroy();

        ThreadActivity again = open(NUMBER);
        waitFor(() -> "Half written".equals(again.getBinding().inputField.getText().toString()));
    }

    @Test
    public void selectedMessagesAreCopiedSharedForwardedDeletedAndRestored() throws Exception {
        long now = System.currentTimeMillis();
        // A minute apart, all three fall under one day header, at positions 1, 2 and 3; position 2
        // is "Second words".
        putSms(NUMBER, "First words", now - 3 * MINUTE, 1, true);
        putSms(NUMBER, "Second words", now - 2 * MINUTE, 1, true);
        putSms(NUMBER, "Third words", now - MINUTE, 1, true);
        long threadId = threadOf(NUMBER);
        ThreadActivity activity = open(NUMBER);

        // A long press starts the selection, a tap on another message's text adds it; copied, they
        // are joined by a blank line.
        select(activity, 2, R.id.cab_copy_to_clipboard);
        assertEquals("Second words", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        RecyclerView list = activity.getBinding().messagesList;
        // A long press on row 2 and then a tap on row 3's body selects both. The copy joins the
        // bodies in order with a blank line.
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.thread_message_body).performClick();
        activity.getMessagesAdapter().actionMode.getMenu().performIdentifierAction(R.id.cab_copy_to_clipboard, 0);
        assertEquals("Second words\n\nThird words", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        select(activity, 2, R.id.cab_share);
        // The started intent carries the real share intent in EXTRA_INTENT.
        Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Second words", share.getStringExtra(Intent.EXTRA_TEXT));
        select(activity, 2, R.id.cab_forward_message);
        Intent forward = started(activity);
        assertEquals(NewConversationActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals("Second words", forward.getStringExtra(Intent.EXTRA_TEXT));
        select(activity, 2, R.id.cab_select_text);
        assertEquals("Second words", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_text_value)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        select(activity, 2, R.id.cab_edit_message);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Deleted after the confirmation: gone from the store.
        select(activity, 2, R.id.cab_delete);
        confirm();
        // The header and the two remaining messages give three items.
        waitFor(() -> activity.threadItems.size() == 3);
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, "body = ?", new String[]{"Second words"}, null)) {
            assertEquals(0, cursor.getCount());
        }

        // With the recycle bin on, a deleted message goes there; the recycle bin's view of the
        // thread restores it.
        new AppConfig(app).prefs.edit().putBoolean("use_recycle_bin", true).commit();
        select(activity, 2, R.id.cab_delete);
        confirm();
        // After the first delete the items are header, First words and Third words. Position 2
        // therefore held Third words, which the bin then shows and restores.
        waitFor(() -> activity.threadItems.size() == 2);
        assertEquals(1, ContextHelpers.getDatabase(app).messageDao().getRecycleBinCount(threadId));
        // The bin opens from the menu of main, the activity the first tap created.
        shadowOf(main).clickMenuItem(R.id.show_recycle_bin);
        RecycleBinConversationsActivity bin = follow(main, RecycleBinConversationsActivity.class);
        settle(bin.adapter.recyclerView);
        row(bin.adapter.recyclerView, NUMBER).performClick();
        ThreadActivity binThread = start(shadowOf(bin).getNextStartedActivity()).get();
        assertEquals("Third words", ((MessageItem) binThread.threadItems.get(1)).body);
        select(binThread, 1, R.id.cab_restore_message);
        confirm();
        // Restoring the only binned message finishes the bin's thread screen and brings the
        // thread's bin count to zero.
        waitFor(binThread::isFinishing);
        assertEquals(0, ContextHelpers.getDatabase(app).messageDao().getRecycleBinCount(threadId));
    }

    @Test
    public void theToolbarMenuActsOnTheThread() throws Exception {
        long group = putGroupSms("Team meeting", System.currentTimeMillis() - MINUTE);
        // The group's row title is both numbers joined by ", ".
        Intent intent = tapIntent(ANN + ", " + BOB);
        ThreadActivity thread = start(intent).get();

        // Blocking stays behind the closed purchase gate: its dialog shows and nothing is blocked.
        assertFalse(ActivityUtils.isFeatureAvailable(thread, true));
        menu(thread, R.id.block_number);
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(android.text.Html.fromHtml(thread.getString(R.string.internet_required)).toString(),
                ((TextView) gate.findViewById(R.id.dialog_scroll_text)).getText().toString());
        gate.dismiss();
        try (Cursor blocked = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, blocked.getCount());
        }

        // The new name is saved as a custom title on the conversation record, and the screen title
        // follows it.
        menu(thread, R.id.rename_conversation);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rename_conversation_input)).setText("Team");
        confirm();
        waitFor(() -> "Team".equals(thread.getTitle().toString()));
        assertTrue(ContextHelpers.getDatabase(app).conversationDao().getConversation(group).usesCustomTitle);

        menu(thread, R.id.conversation_details);
        assertEquals(group, shadowOf(thread).getNextStartedActivity().getLongExtra("thread_id", 0));
        // The contact and dial actions use the first participant, ANN.
        menu(thread, R.id.add_number_to_contact);
        Intent insert = shadowOf(thread).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, insert.getAction());
        assertEquals(ANN, insert.getStringExtra("phone"));
        menu(thread, R.id.dial_number);
        Intent dial = shadowOf(thread).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(ANN, dial.getData().getSchemeSpecificPart());

        // The same item hides the input panel and then shows it again.
        menu(thread, R.id.manage_input_panel);
        assertEquals(View.GONE, thread.getBinding().inputPanel.getVisibility());
        menu(thread, R.id.manage_input_panel);
        assertEquals(View.VISIBLE, thread.getBinding().inputPanel.getVisibility());

        // Archiving closes the thread; the list keeps it archived; unarchiving from the thread
        // opened again takes it back.
        menu(thread, R.id.archive);
        waitFor(thread::isFinishing);
        main.loadConversations();
        settle(main.conversationsList);
        assertTrue(ContextHelpers.getDatabase(app).conversationDao().getConversation(group).archived);
        // The kept intent reopens the archived thread. Unarchive is polled until the record
        // changes, and the screen stays open.
        ThreadActivity again = start(intent).get();
        waitFor(() -> again.conversation != null && again.conversation.archived);
        menu(again, R.id.unarchive);
        waitFor(() -> !again.conversation.archived);
        assertFalse(again.isFinishing());

        // Deleting the thread after the confirmation empties it in the store and closes it.
        menu(again, R.id.delete_thread);
        confirm();
        waitFor(again::isFinishing);
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, "thread_id = ?", new String[]{String.valueOf(group)}, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void theSimParticipantsAndImmersiveModeSwitch() throws Exception {
        // Two SIMs are set before the thread loads, so the label shows and starts at 1.
        sims(2);
        long group = putGroupSms("Team meeting", System.currentTimeMillis() - MINUTE);
        ThreadActivity thread = open(ANN + ", " + BOB);
        waitFor(() -> thread.participants.size() == 2);

        // The SIM label switches to the second SIM, kept for each number, and it sends.
        TextView sim = thread.getBinding().composeArea.simLabel;
        assertEquals(View.VISIBLE, sim.getVisibility());
        assertEquals("1", sim.getText().toString());
        // One tap moves to SIM 2 and stores id 2 for each participant under "use_sim_id_" plus the
        // number. The next send goes through subscription 2.
        sim.performClick();
        assertEquals("2", sim.getText().toString());
        assertEquals(2, new AppConfig(app).prefs.getInt("use_sim_id_" + ANN, -1));
        assertEquals(2, new AppConfig(app).prefs.getInt("use_sim_id_" + BOB, -1));
        thread.getBinding().inputField.setText("Via the second");
        thread.getBinding().sendButton.performClick();
        ShadowSmsManager second = shadowOf(SmsManager.getSmsManagerForSubscriptionId(2));
        waitFor(() -> second.getLastSentMultipartTextMessageParams() != null);
        assertEquals("Via the second", String.join("", second.getLastSentMultipartTextMessageParams().getParts()));

        // Editing the participants: Bob is taken off, and Done opens Ann's own thread.
        menu(thread, R.id.thread_edit_participants);
        assertEquals(View.VISIBLE, thread.getBinding().participantsBinding.panel.getVisibility());
        assertEquals(2, thread.getBinding().participantsBinding.holder.getChildCount());
        // Taking the second chip off leaves ANN, so the title becomes that number. Done hides the
        // panel and starts ANN's own thread, whose id differs from the group's.
        thread.getBinding().participantsBinding.holder.getChildAt(1).performClick();
        assertEquals(1, thread.participants.size());
        assertEquals(ANN, thread.getTitle().toString());
        thread.getBinding().participantsBinding.done.performClick();
        assertEquals(View.GONE, thread.getBinding().participantsBinding.panel.getVisibility());
        Intent ann = shadowOf(thread).getNextStartedActivity();
        assertEquals(threadOf(ANN), ann.getLongExtra("thread_id", 0));
        assertFalse(group == threadOf(ANN));
        // Ann's thread sends through the SIM chosen for her number.
        TextView annSim = Robolectric.buildActivity(ThreadActivity.class, ann).setup().get().getBinding().composeArea.simLabel;
        waitFor(() -> "2".equals(annSim.getText().toString()));

        // Immersive mode hides the bar and the input panel; a tap on its header leaves it.
        menu(thread, R.id.thread_immersive_mode);
        assertTrue(thread.immersive);
        assertEquals(View.GONE, thread.getBinding().inputPanel.getVisibility());
        assertEquals(View.VISIBLE, thread.getBinding().headerBinding.header.getVisibility());
        thread.getBinding().headerBinding.header.performClick();
        assertFalse(thread.immersive);
        assertEquals(View.VISIBLE, thread.getBinding().inputPanel.getVisibility());
    }

    @Test
    public void attachmentsShowOpenForwardAndSaveAndASearchedMessageIsScrolledTo() throws Exception {
        long now = System.currentTimeMillis();
        // 55 SMS one minute apart, then an MMS dated now, so the MMS is the thread's last item.
        // Its date is in seconds (now / 1000), while SMS dates are in milliseconds.
        putSms(NUMBER, "Message 0", now - 60 * MINUTE, 1, true);
        long secondId = putSms(NUMBER, "Message 1", now - 59 * MINUTE, 1, true);
        for (int i = 2; i < 55; i++) {
            putSms(NUMBER, "Message " + i, now - (60 - i) * MINUTE, 1, true);
        }
        long threadId = threadOf(NUMBER);
        // An MMS with a text and a picture, its part's data written to the store.
        ContentResolver resolver = app.getContentResolver();
        ContentValues pdu = new ContentValues();
        pdu.put("thread_id", threadId);
        pdu.put("msg_box", 1);
        pdu.put("date", now / 1000);
        pdu.put("read", 1);
        long mmsId = ContentUris.parseId(resolver.insert(Uri.parse("content://mms"), pdu));
        ContentValues text = new ContentValues();
        text.put("ct", "text/plain");
        text.put("text", "Look at this");
        resolver.insert(Uri.parse("content://mms/" + mmsId + "/part"), text);
        ContentValues image = new ContentValues();
        image.put("ct", "image/png");
        image.put("name", "photo.png");
        image.put("seq", 1);
        // The image part's bytes, a 4x4 PNG, are written through the uri returned for the part, so
        // the viewed and saved data can be compared with them.
        Uri part = resolver.insert(Uri.parse("content://mms/" + mmsId + "/part"), image);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (OutputStream out = resolver.openOutputStream(part)) {
            out.write(png.toByteArray());
        }
        ContentValues from = new ContentValues();
        // The address row ties the MMS to NUMBER.
        from.put("address", NUMBER);
        from.put("type", 137);
        resolver.insert(Uri.parse("content://mms/" + mmsId + "/addr"), from);

        ThreadActivity thread = open(NUMBER);
        int position = thread.threadItems.size() - 1;
        MessageItem mms = (MessageItem) thread.threadItems.get(position);
        assertEquals("Look at this", mms.body);
        RecyclerView list = thread.getBinding().messagesList;
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        MessageBinding row = MessageBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
        assertEquals(View.VISIBLE, row.attachmentsHolder.getVisibility());
        assertEquals(1, row.attachmentsHolder.getChildCount());
        android.widget.ImageView preview = (android.widget.ImageView) row.attachmentsHolder.getChildAt(0);
        // The picture is read from the store's part and drawn in place of the placeholder.
        waitFor(() -> preview.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // A tap on the preview opens the picture.
        row.attachmentsHolder.getChildAt(0).performClick();
        Intent view = shadowOf(thread).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(part, view.getData());
        assertEquals("image/png", view.getType());

        // Forwarding carries both the MMS text and the part's uri as EXTRA_STREAM.
        select(thread, position, R.id.cab_forward_message);
        Intent forward = started(thread);
        assertEquals("Look at this", forward.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(part, forward.getParcelableExtra(Intent.EXTRA_STREAM));
        select(thread, position, R.id.cab_save_attachment);
        Intent save = started(thread);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
        // The save request is answered with a file in the cache directory. The test waits until
        // the file is as long as the PNG, then compares the bytes.
        File target = new File(app.getCacheDir(), "saved.png");
        shadowOf(thread).receiveResult(save, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        waitFor(() -> target.length() == png.size());
        assertTrue(java.util.Arrays.equals(png.toByteArray(), Files.readAllBytes(target.toPath())));

        // A searched message, one of the thread's first (older than the page the thread opens
        // at its end), is read and scrolled to.
        Intent searched = tapIntent(NUMBER).putExtra("searched_message_id", secondId);
        ThreadActivity found = start(searched).get();
        LinearLayoutManager layout = (LinearLayoutManager) found.getBinding().messagesList.getLayoutManager();
        // Message 1 must sit at threadItems index 2, after the day header, and inside the layout
        // manager's visible range.
        waitFor(() -> found.threadItems.indexOf(found.messages.get(1)) == 2 && ((MessageItem) found.messages.get(1)).id == secondId
                && layout.findFirstVisibleItemPosition() <= 2 && layout.findLastVisibleItemPosition() >= 2);
    }

    /**
     * Two hex digits per byte, parsed in base 16 and narrowed, so "FF" becomes -1. An odd-length
     * string loses its last digit.
     */
    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
