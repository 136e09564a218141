/*
 * Robolectric tests of the contact-driven screens: conversation details, the new-conversation
 * picker, and the contacts helper's accounts and groups. Every test starts from two contacts
 * written straight into the contacts provider by putContact, the second with two numbers. Screens
 * are driven through the MessengerRun helpers such as launch, follow and settle. Thread ids are
 * looked up with threadOf rather than written in, so the assertions hold whatever ids the SMS
 * store assigns.
 */
package ir.torvitia.smsmafia.activities;

import static ir.torvitia.smsmafia.activities.MessengerRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ContactGroup;
import unnamed.ContactSource;
import unnamed.ContactsHelper;
import unnamed.ContextHelpers;

@RunWith(RobolectricTestRunner.class)
public class ContactsAndDetailsTest {
    @Before
    public void setUp() {
        prepare();
        // The permission is granted in setUp, so the screens in every test start with it.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        putContact("Ann Smith", "com.google", "ann@example.com", "+15550001");
        putContact("Bob Jones", "org.telegram.messenger", "bob", "+15550002", "+15550022");
    }

    /** A contact in the device's contacts provider: a raw contact of the account with a name and numbers. */
    private static long putContact(String name, String accountType, String accountName, String... numbers) {
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType);
        raw.put(ContactsContract.RawContacts.ACCOUNT_NAME, accountName);
        // The new raw contact's id is the last path segment of the URI that insert returns; the
        // data rows below hang off it.
        long rawId = Long.parseLong(context().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw).getLastPathSegment());
        ContentValues data = new ContentValues();
        data.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        data.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        data.put(ContactsContract.Data.DATA1, name);
        context().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, data);
        for (String number : numbers) {
            data = new ContentValues();
            data.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            data.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            data.put(ContactsContract.Data.DATA1, number);
            // DATA2 is the phone type column, and 2 is TYPE_MOBILE.
            data.put(ContactsContract.Data.DATA2, 2);
            context().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, data);
        }
        // The raw id is returned so a test can attach more rows, such as a group membership.
        return rawId;
    }

    @Test
    public void detailsShowTitleAndMembersToggleTheThreadsChannelAndRename() {
        putSms("+15550001", "Hi from Ann", 86_400_000L, 1, true);
        MainActivity main = launch();
        // A long click starts the action mode with this one conversation selected, and the menu
        // item used here opens its details screen.
        row(main.conversationsList, "Ann Smith").performLongClick();
        main.adapter.actionMode.getMenu().performIdentifierAction(R.id.manage_blocked_messages, 0);
        ConversationDetailsActivity details = follow(main, ConversationDetailsActivity.class);
        settle(null);
        assertEquals("Ann Smith", details.binding.conversationName.getText().toString());
        assertEquals(1, details.binding.participantsList.getChildCount());
        // The notification channel id is the thread id written in decimal.
        String channel = String.valueOf(threadOf("+15550001"));
        NotificationManager notifications = details.getSystemService(NotificationManager.class);

        // The first click turns notifications on and creates the channel; the second click removes
        // it, so the channel exists only while the switch is on.
        details.binding.notificationsRow.performClick();
        assertTrue(details.binding.notificationsSwitch.isChecked());
        assertEquals(View.VISIBLE, details.binding.notificationsHolder.getVisibility());
        assertNotNull(notifications.getNotificationChannel(channel));
        details.binding.notificationsRow.performClick();
        assertFalse(details.binding.notificationsSwitch.isChecked());
        assertNull(notifications.getNotificationChannel(channel));

        details.binding.conversationName.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_conversation_input)).setText("Annie");
        confirm();
        // The stored title is polled with waitFor, since the write may finish after confirm
        // returns.
        waitFor(() -> "Annie".equals(ContextHelpers.getDatabase(details).conversationDao().getConversation(threadOf("+15550001")).title));
        assertEquals("Annie", details.binding.conversationName.getText().toString());
    }

    @Test
    public void aNewConversationStartsFromTheListASuggestionOrATypedNumberWithWhatWasShared() {
        MainActivity main = launch();
        main.findViewById(R.id.conversations_fab).performClick();
        NewConversationActivity picker = follow(main, NewConversationActivity.class);
        settle(picker.contactsList);
        assertEquals(2, picker.contactsList.getChildCount());
        // Both contacts are listed, and the first row leads to the first contact's number and
        // name.
        picker.contactsList.getChildAt(0).performClick();
        Intent thread = shadowOf(picker).getNextStartedActivity();
        assertEquals(threadOf("+15550001"), thread.getLongExtra("thread_id", 0));
        assertEquals("Ann Smith", thread.getStringExtra("thread_title"));

        main.findViewById(R.id.conversations_fab).performClick();
        picker = follow(main, NewConversationActivity.class);
        settle(picker.contactsList);
        // The typed text occurs only in the second contact's name, which gives a single
        // suggestion.
        picker.address.setText("jon");
        settle(null);
        assertEquals(1, picker.suggestions.getCount());
        picker.address.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // That contact has two numbers, so choosing the suggestion opens a number chooser;
        // position 1 picks the second number.
        AlertDialog numbers = (AlertDialog) ShadowDialog.getLatestDialog();
        numbers.getListView().performItemClick(null, 1, 1);
        thread = shadowOf(picker).getNextStartedActivity();
        assertEquals(threadOf("+15550022"), thread.getLongExtra("thread_id", 0));

        // A shared plain-text intent opens the picker directly; the typed number belongs to no
        // contact, yet the started thread still carries the shared text.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared words")
                .setClass(context(), NewConversationActivity.class);
        NewConversationActivity shared = Robolectric.buildActivity(NewConversationActivity.class, share).setup().get();
        shared.address.setText("+15550009");
        shared.findViewById(R.id.new_conversation_confirm).performClick();
        thread = shadowOf(shared).getNextStartedActivity();
        assertEquals(threadOf("+15550009"), thread.getLongExtra("thread_id", 0));
        assertEquals("Shared words", thread.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void accountsAndGroupsComeFromTheContactsProvider() {
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "Family");
        long groupId = Long.parseLong(context().getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, group).getLastPathSegment());
        long rawId = putContact("Cy Long", "com.google", "ann@example.com", "+15550003");
        ContentValues membership = new ContentValues();
        membership.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        membership.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
        membership.put(ContactsContract.Data.DATA1, groupId);
        context().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, membership);

        ContactsHelper helper = new ContactsHelper(context());
        HashSet<ContactSource> sources = helper.getContactSources();
        // There are three contacts but only two sources, because the third contact shares the
        // first contact's account.
        assertEquals(2, sources.size());
        assertTrue(sources.contains(new ContactSource("bob", "org.telegram.messenger", "")));
        for (ContactSource source : sources) {
            // An account of the second contact's type shows a fixed string resource as its public
            // name; any other account shows its account name.
            assertEquals(source.type.equals("org.telegram.messenger") ? context().getString(R.string.telegram) : source.name, source.publicName);
        }
        ArrayList<ContactGroup> groups = helper.getGroups();
        // getContactGroups is keyed by the raw contact id as an int, so the long id is narrowed
        // here.
        ArrayList<ContactGroup> cyGroups = helper.getContactGroups(groups).get((int) rawId);
        assertEquals("Family", cyGroups.get(0).title);
    }
}
