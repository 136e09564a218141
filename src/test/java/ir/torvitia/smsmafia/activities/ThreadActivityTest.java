package ir.torvitia.smsmafia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.DeviceStores;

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

import unnamed.DividerItem;
import unnamed.HeaderItem;
import unnamed.MessageItem;
import unnamed.ProgressItem;
import unnamed.SpacerItem;
import unnamed.ThreadMessageAdapter;

@RunWith(RobolectricTestRunner.class)
public class ThreadActivityTest {
    private static final String NUMBER = "+15551234567";
    private static final int SIM = 1;
    private Application app;

    @Before
    public void setUp() {
        ir.torvitia.smsmafia.databases.MessagesDatabase.instance = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        // The device has one SIM card, which sends.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(SIM).setDisplayName("SIM 1").buildSubscriptionInfo());
        DeviceStores.install();
    }

    /** Puts a message into the store's thread of the address and gives that thread's id. */
    private long putMessage(String address, String body, int type, long date) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.TYPE, type);
        values.put(Telephony.Sms.DATE, date);
        values.put(Telephony.Sms.READ, 0);
        Uri uri = app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{Telephony.Sms.THREAD_ID}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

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

    /** Opens the thread with the extras that the conversation list gives it. */
    private ThreadActivity open(long threadId) throws InterruptedException {
        Intent intent = new Intent(app, ThreadActivity.class);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("thread_title", NUMBER);
        ActivityController<ThreadActivity> controller = Robolectric.buildActivity(ThreadActivity.class, intent).setup();
        ThreadActivity activity = controller.get();
        waitFor(() -> activity.getMessagesAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void opensAThreadWithItsMessagesInOrderGroupedByDay() throws Exception {
        long day = 24 * 3600 * 1000L;
        long now = System.currentTimeMillis();
        long threadId = putMessage(NUMBER, "Are you coming tonight?", Telephony.Sms.MESSAGE_TYPE_INBOX, now - 2 * day);
        putMessage(NUMBER, "Yes, at eight", Telephony.Sms.MESSAGE_TYPE_SENT, now - 60_000);
        putMessage(NUMBER, "Great", Telephony.Sms.MESSAGE_TYPE_INBOX, now - 30_000);

        ThreadActivity activity = open(threadId);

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
        waitFor(() -> list.getChildCount() == 5);
        TextView body = list.findViewHolderForAdapterPosition(4).itemView.findViewById(ir.torvitia.smsmafia.R.id.thread_message_body);
        assertEquals("Great", body.getText().toString());
    }

    @Test
    public void sendsATypedMessageAndShowsItSentAndDelivered() throws Exception {
        long threadId = putMessage(NUMBER, "Hello", Telephony.Sms.MESSAGE_TYPE_INBOX, System.currentTimeMillis() - 60_000);
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("enable_delivery_reports", true).commit();
        ThreadActivity activity = open(threadId);

        activity.getBinding().inputField.setText("See you soon");
        activity.getBinding().sendButton.performClick();
        ShadowSmsManager sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM));
        waitFor(() -> sms.getLastSentMultipartTextMessageParams() != null);
        ShadowSmsManager.TextMultipartParams sent = sms.getLastSentMultipartTextMessageParams();
        assertEquals(NUMBER, sent.getDestinationAddress());
        assertEquals("See you soon", String.join("", sent.getParts()));
        waitFor(() -> activity.threadItems.get(activity.threadItems.size() - 1) instanceof ProgressItem);

        // The radio reports the part sent: the message moves to the sent box and a notification tells it.
        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, null);
        waitFor(() -> activity.threadItems.get(activity.threadItems.size() - 1) instanceof SpacerItem);
        assertFalse(((SpacerItem) activity.threadItems.get(activity.threadItems.size() - 1)).flag);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // Its delivery report (a status report PDU, status 0: received) marks it delivered.
        Intent report = new Intent();
        report.putExtra("pdu", hex("0006000B915155214365F7213021310000002130213100000000"));
        report.putExtra("format", "3gpp");
        sent.getDeliveryIntents().get(sent.getDeliveryIntents().size() - 1).send(app, Activity.RESULT_OK, report);
        waitFor(() -> ((SpacerItem) activity.threadItems.get(activity.threadItems.size() - 1)).flag);
    }

    @Test
    public void aMessageToAnEmptyNumberFailsAndIsNotShownAsSent() throws Exception {
        long threadId = putMessage("", "Unknown sender", Telephony.Sms.MESSAGE_TYPE_INBOX, System.currentTimeMillis() - 60_000);
        ThreadActivity activity = open(threadId);

        activity.getBinding().inputField.setText("Anyone there?");
        activity.getBinding().sendButton.performClick();
        waitFor(() -> activity.threadItems.get(activity.threadItems.size() - 1) instanceof DividerItem);
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM)).getLastSentMultipartTextMessageParams());
        MessageItem failed = (MessageItem) activity.threadItems.get(activity.threadItems.size() - 2);
        assertEquals("Anyone there?", failed.body);
        assertEquals(Telephony.Sms.MESSAGE_TYPE_FAILED, failed.type);
    }

    @Test
    public void aDraftLeftInTheFieldComesBackWhenTheThreadOpensAgain() throws Exception {
        long threadId = putMessage(NUMBER, "Hello", Telephony.Sms.MESSAGE_TYPE_INBOX, System.currentTimeMillis() - 60_000);
        Intent intent = new Intent(app, ThreadActivity.class);
        intent.putExtra("thread_id", threadId);
        ActivityController<ThreadActivity> first = Robolectric.buildActivity(ThreadActivity.class, intent).setup();
        waitFor(() -> first.get().getMessagesAdapter().getItemCount() > 0);
        first.get().getBinding().inputField.setText("Half written");
        first.pause().stop().destroy();

        ThreadActivity again = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
        waitFor(() -> "Half written".equals(again.getBinding().inputField.getText().toString()));
    }

    @Test
    public void selectedMessagesAreCopiedShownInDetailsAndDeleted() throws Exception {
        long now = System.currentTimeMillis();
        long threadId = putMessage(NUMBER, "First words", Telephony.Sms.MESSAGE_TYPE_INBOX, now - 120_000);
        putMessage(NUMBER, "Second words", Telephony.Sms.MESSAGE_TYPE_INBOX, now - 60_000);
        ThreadActivity activity = open(threadId);
        RecyclerView list = activity.getBinding().messagesList;
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);

        // A long press selects the message and starts the selection's bar.
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        ThreadMessageAdapter adapter = activity.getMessagesAdapter();
        assertNotNull(adapter.actionMode);
        assertEquals(1, adapter.selectedIds.size());

        adapter.actionMode.getMenu().performIdentifierAction(ir.torvitia.smsmafia.R.id.cab_copy_to_clipboard, 0);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("Second words", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        adapter.actionMode.getMenu().performIdentifierAction(ir.torvitia.smsmafia.R.id.cab_edit_message, 0);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        details.dismiss();

        adapter.actionMode.getMenu().performIdentifierAction(ir.torvitia.smsmafia.R.id.cab_delete, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.threadItems.size() == 2);
        assertEquals("First words", ((MessageItem) activity.threadItems.get(1)).body);
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, "body = ?", new String[]{"Second words"}, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
