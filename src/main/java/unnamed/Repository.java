/*
 * Static access to conversations and messages that combines the device's SMS and MMS providers
 * with the app's database. readThreads builds both conversation lists from the provider's threads
 * and asks the database for recycle bin counts, custom titles and archive flags. The methods that
 * change things write to the provider and update the database. The recycle bin lives only in the
 * database: moving a thread copies its SMS into the messages table and marks them, and deleting
 * for good removes provider rows by the marked ids.
 */
package unnamed;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import ir.torvitia.smsmafia.databases.MessagesDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

/**
 * The messenger's conversations: read from the device's SMS store, kept in the app's database,
 * marked read, renamed, blocked, deleted and moved to or out of the recycle bin. A conversation is
 * in the recycle bin while its messages are in the recycle_bin_messages table; they stay in the
 * device's store until deleted for good.
 */
public final class Repository {
    /**
     * This URI returns one row per thread, with recipient_ids and message_count among its columns.
     */
    private static final Uri THREADS = Uri.parse("content://mms-sms/conversations?simple=true");

    public static AppConfig getConfig(Context context) {
        return ActivityUtils.getConfig(context);
    }

    /**
     * Returns the same config as getConfig.
     */
    public static AppConfig getSettings(Context context) {
        return ActivityUtils.getConfig(context);
    }

    /** The conversations to list, pinned first, then newest first. */
    public static ArrayList<Conversation> getConversations(Context context) {
        return readThreads(context, false);
    }

    /** The conversations with messages in the recycle bin, newest first. */
    public static ArrayList<Conversation> getRecycleBinConversations(Context context) {
        return readThreads(context, true);
    }

    /**
     * Reads the store's threads. For the main list a thread whose messages are all in the recycle
     * bin, or whose one number is blocked, is left out; for the recycle bin only threads with
     * messages in it are kept. Each listed conversation is stored in the app's database, where a
     * custom title survives.
     */
    private static ArrayList<Conversation> readThreads(Context context, boolean recycleBin) {
        MessagesDatabase db = ContextHelpers.getDatabase(context);
        ArrayList<Conversation> conversations = new ArrayList<>();
        // The cursor indexes below follow this order: 0 id, 1 snippet, 2 date, 3 read, 4 recipient
        // ids, 5 message count.
        String[] projection = {"_id", "snippet", "date", "read", "recipient_ids", "message_count"};
        try (Cursor cursor = context.getContentResolver().query(THREADS, projection, null, null, "date DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long threadId = cursor.getLong(0);
                // This runs one database count per thread row.
                int inRecycleBin = db.messageDao().getRecycleBinCount(threadId);
                // For example, a thread of 5 messages with all 5 in the bin is hidden from the
                // main list and shown in the bin. With 2 of them in the bin, it shows in both
                // lists.
                if (recycleBin ? inRecycleBin == 0 : inRecycleBin >= cursor.getInt(5)) {
                    continue;
                }
                List<String> numbers = getThreadNumbers(context, cursor.getString(4));
                // A thread with no resolvable number is skipped in both lists. The blocked check
                // applies only to one-number threads in the main list, so a group with a blocked
                // member still shows.
                if (numbers.isEmpty() || (!recycleBin && numbers.size() == 1 && isBlocked(context, numbers.get(0)))) {
                    continue;
                }
                Conversation stored = db.conversationDao().getConversation(threadId);
                // A stored custom title wins over names looked up from contacts, and the archive
                // flag also comes from the stored row.
                boolean customTitle = stored != null && stored.usesCustomTitle;
                String title = customTitle ? stored.title : getThreadTitle(context, numbers);
                String snippet = cursor.getString(1);
                // The provider's millisecond date is stored in seconds, so 123456789 becomes
                // 123456. The photo URI is left empty, and the first number stands for the
                // conversation.
                Conversation conversation = new Conversation(threadId, snippet == null ? "" : snippet, (int) (cursor.getLong(2) / 1000),
                        cursor.getInt(3) != 0, title, "", numbers.get(0), customTitle, stored != null && stored.archived, numbers.size() > 1);
                if (!recycleBin) {
                    // Only the main list writes conversation rows; threads shown in the recycle
                    // bin are not written back.
                    db.conversationDao().insertOrUpdate(conversation);
                }
                conversations.add(conversation);
            }
        }
        if (!recycleBin) {
            Set pinned = getConfig(context).getPinnedConversations();
            // Collections.sort is stable, so pinned threads come first and each group keeps the
            // cursor's newest-first order. Pins are matched against the thread id as a string.
            Collections.sort(conversations, (a, b) -> Boolean.compare(!pinned.contains(String.valueOf(a.threadId)), !pinned.contains(String.valueOf(b.threadId))));
        }
        return conversations;
    }

    /** The numbers of a thread's recipients, from the store's canonical addresses. */
    public static List<String> getThreadNumbers(Context context, String recipientIds) {
        ArrayList<String> numbers = new ArrayList<>();
        if (recipientIds == null) {
            return numbers;
        }
        // recipient_ids holds ids separated by spaces, and each id is looked up on its own. An id
        // with no row is dropped, so the result can be shorter than the list of ids.
        for (String id : recipientIds.split(" ")) {
            try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://mms-sms/canonical-addresses"), new String[]{"address"}, "_id = ?", new String[]{id}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    numbers.add(cursor.getString(0));
                }
            }
        }
        return numbers;
    }

    /** The recipients' contact names, or their numbers where the contacts don't know them. */
    public static String getThreadTitle(Context context, List<String> numbers) {
        ArrayList<String> names = new ArrayList<>();
        for (String number : numbers) {
            String name = getContactName(context, number);
            // For example, numbers A and B, where only A has a contact named Ann, give the title
            // "Ann, B".
            names.add(name != null ? name : number);
        }
        return TextUtils.join(", ", names);
    }

    /** The contact name of a number, or null without the contacts permission or a matching contact. */
    public static String getContactName(Context context, String number) {
        // Returns null without a query when the number is empty or READ_CONTACTS is not granted.
        // Any exception from the query also gives null.
        if (number == null || number.isEmpty() || context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // The number is encoded into the PhoneLookup filter URI, and the name is taken from the
        // first matching row.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the device's blocked-number store holds the number; false when the app may not read it. */
    public static boolean isBlocked(Context context, String number) {
        try {
            // Access is checked before isBlocked is called, and an exception still counts as not
            // blocked.
            return ActivityUtils.canAccessBlockedNumbers(context) && BlockedNumberContract.isBlocked(context, number);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Inserts the number as given into the system's blocked-number list.
     */
    public static void blockNumber(Context context, String number) {
        ContentValues values = new ContentValues();
        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
    }

    /** Marks the thread read, or its newest message unread, in the store and the database. */
    public static Conversation markRead(Context context, Conversation conversation, boolean read) {
        ContentValues values = new ContentValues();
        values.put("read", read ? 1 : 0);
        String[] thread = {String.valueOf(conversation.threadId)};
        if (read) {
            // Marking read only touches the thread's rows that are still unread.
            context.getContentResolver().update(Telephony.Sms.CONTENT_URI, values, "thread_id = ? AND read = 0", thread);
        } else {
            // Marking unread only touches the thread's newest SMS, chosen by date.
            context.getContentResolver().update(Telephony.Sms.CONTENT_URI, values,
                    "_id = (SELECT _id FROM sms WHERE thread_id = ? ORDER BY date DESC LIMIT 1)", thread);
        }
        // The returned copy differs from the original only in read. It is saved so that the list
        // and the database agree.
        Conversation changed = new Conversation(conversation.threadId, conversation.snippet, conversation.date, read, conversation.title,
                conversation.photoUri, conversation.phoneNumber, conversation.usesCustomTitle, conversation.archived, conversation.isGroupConversation);
        ContextHelpers.getDatabase(context).conversationDao().insertOrUpdate(changed);
        return changed;
    }

    /** Gives the conversation a title of its own, kept in the database. */
    public static Conversation rename(Context context, Conversation conversation, String title) {
        // usesCustomTitle is set to true, so readThreads keeps this title instead of contact
        // names.
        Conversation renamed = new Conversation(conversation.threadId, conversation.snippet, conversation.date, conversation.read, title,
                conversation.photoUri, conversation.phoneNumber, true, conversation.archived, conversation.isGroupConversation);
        ContextHelpers.getDatabase(context).conversationDao().insertOrUpdate(renamed);
        return renamed;
    }

    /** Deletes the conversation: to the recycle bin when that setting is on, for good otherwise. */
    public static void remove(Context context, long threadId) {
        // remove and updateFlag call each other without looping. With the setting off, remove
        // calls updateFlag with true, and true always deletes for good; updateFlag with false
        // hands the decision back to remove.
        if (getConfig(context).getUseRecycleBin()) {
            moveToRecycleBin(context, threadId);
        } else {
            updateFlag(context, threadId, true);
        }
    }

    /** With skipRecycleBin, deletes the conversation for good: its messages in the store and the database. */
    public static void updateFlag(Context context, long threadId, boolean skipRecycleBin) {
        if (!skipRecycleBin) {
            remove(context, threadId);
            return;
        }
        // Deletes the whole thread through the provider's conversation URI, then clears the
        // thread's messages and conversation row in the database.
        context.getContentResolver().delete(Uri.parse("content://mms-sms/conversations/" + threadId), null, null);
        MessagesDatabase db = ContextHelpers.getDatabase(context);
        db.messageDao().deleteThreadMessages(threadId);
        db.conversationDao().delete(threadId);
    }

    /** Copies the thread's messages from the store into the database and puts them in the recycle bin. */
    public static void moveToRecycleBin(Context context, long threadId) {
        MessagesDatabase db = ContextHelpers.getDatabase(context);
        // Every message moved in one call gets this same timestamp.
        long now = System.currentTimeMillis();
        // The cursor indexes follow this order: 0 id, 1 body, 2 type, 3 status, 4 address, 5 date,
        // 6 read, 7 subscription id.
        String[] projection = {"_id", "body", "type", "status", "address", "date", "read", "sub_id"};
        try (Cursor cursor = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, projection, "thread_id = ?", new String[]{String.valueOf(threadId)}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String address = cursor.getString(4) == null ? "" : cursor.getString(4);
                ArrayList<PhoneNumber> numbers = new ArrayList<>();
                // Each message gets one participant built from its address, named from contacts
                // when a contact is found and by the address otherwise.
                numbers.add(new PhoneNumber(address, 0, "", address));
                ArrayList<SimpleContact> participants = new ArrayList<>();
                String name = getContactName(context, address);
                participants.add(new SimpleContact(0, 0, name != null ? name : address, "", numbers));
                int type = cursor.getInt(2);
                // Type 1 is the provider's inbox type, so only received messages record the
                // sender's number and name. The copy keeps the provider's own id, so the recycle
                // bin ids later match provider rows.
                MessageItem message = new MessageItem(cursor.getLong(0), cursor.getString(1) == null ? "" : cursor.getString(1), type, cursor.getInt(3),
                        participants, (int) (cursor.getLong(5) / 1000), cursor.getInt(6) != 0, threadId, false, null,
                        type == 1 ? address : "", type == 1 ? participants.get(0).getName() : "", "", cursor.getInt(7), false);
                // The message is inserted before it is marked, using the same id for both steps.
                db.messageDao().insertMessage(message);
                db.messageDao().moveToRecycleBin(message.id, now);
            }
        }
        // Only the conversation row is removed. The SMS stay in the provider, so readThreads finds
        // the thread again and counts its messages in the bin.
        db.conversationDao().delete(threadId);
    }

    /** Takes the thread's messages out of the recycle bin, so the conversation lists again. */
    public static void restoreFromRecycleBin(Context context, long threadId) {
        MessagesDatabase db = ContextHelpers.getDatabase(context);
        // Runs as a database write only. The provider rows were never removed, so nothing has to
        // be copied back.
        ContextHelpers.runQuery(db, false, true, new DbQuery(11, threadId));
    }

    /** Deletes the thread's messages in the recycle bin for good, from the store and the database. */
    public static void deleteFromRecycleBin(Context context, long threadId) {
        MessagesDatabase db = ContextHelpers.getDatabase(context);
        // Each binned id is deleted from the provider by _id. This works because moveToRecycleBin
        // kept the provider's ids on the copies.
        for (long id : db.messageDao().getRecycleBinMessageIds(threadId)) {
            context.getContentResolver().delete(Telephony.Sms.CONTENT_URI, "_id = ?", new String[]{String.valueOf(id)});
        }
        // The thread's binned rows are removed from the database after the provider rows.
        db.messageDao().deleteRecycleBinMessages(threadId);
    }

    /** The active SIM cards, numbered from 1 in slot order. */
    public static ArrayList<SimCard> getSimCards(Context context) {
        ArrayList<SimCard> simCards = new ArrayList<>();
        // Without READ_PHONE_STATE the result is an empty list.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return simCards;
        }
        List<SubscriptionInfo> subscriptions = context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
        if (subscriptions != null) {
            for (SubscriptionInfo info : subscriptions) {
                CharSequence name = info.getDisplayName();
                // The number comes from the list size before adding, so the entries are numbered
                // 1, 2 and so on in the order the subscription manager returns them.
                simCards.add(new SimCard(simCards.size() + 1, info.getSubscriptionId(), name == null ? "" : name.toString()));
            }
        }
        return simCards;
    }

    public static SubscriptionManager getSubscriptionManager(Context context) {
        return context.getSystemService(SubscriptionManager.class);
    }

    /** Compose's Key of a key event: the Android key code in the high 32 bits. */
    public static long getKey(android.view.KeyEvent keyEvent) {
        // For example, key code 29 shifted left by 32 gives 124554051584, with the low 32 bits
        // left at zero.
        return (long) keyEvent.getKeyCode() << 32;
    }

    /** A suspending block run in the owner's scope: coroutine scopes of Compose state owners are not part of this build. */
    public static Object runScoped(StateOwner owner, ActionCallbackProvider block, ContinuationHandle continuation) {
        throw new UnsupportedOperationException("Coroutine scopes of Compose state owners are not part of this build");
    }
}
