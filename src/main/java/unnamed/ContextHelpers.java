/*
 * Storage steps over two stores: the system SMS/MMS provider and the app's own messages database,
 * which getDatabase opens once and shares. Thread and message deletes change the provider first
 * and the database after. Conversation rows are immutable, so a flag change rebuilds the row with
 * one field changed and writes it back through insertOrUpdate. Direct statement work goes through
 * runQuery as a write inside a transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Telephony;

import ir.torvitia.smsmafia.databases.MessagesDatabase;
import ir.torvitia.smsmafia.databases.MessagesDatabase_Impl;

/**
 * The messenger's helpers on a Context.
 */
public final class ContextHelpers {
    /** The app's one messages database, opened (and migrated up to version 10) on first use. */
    public static MessagesDatabase getDatabase(Context context) {
        // Locking on the class means two threads calling at once still open just one database,
        // because both the check and the assignment happen inside the lock.
        synchronized (MessagesDatabase.class) {
            if (MessagesDatabase.instance == null) {
                MessagesDatabase_Impl database = new MessagesDatabase_Impl();
                // Uses the application context so the shared database never holds on to an
                // activity. The migrations are passed in chain order, from 1→2 through 9→10.
                database.open(context.getApplicationContext(), "messages.db", MessagesDatabase.MIGRATION_1_2, MessagesDatabase.MIGRATION_2_3, MessagesDatabase.MIGRATION_3_4, MessagesDatabase.MIGRATION_4_5, MessagesDatabase.MIGRATION_5_6, MessagesDatabase.MIGRATION_6_7, MessagesDatabase.MIGRATION_7_8, MessagesDatabase.MIGRATION_8_9, MessagesDatabase.MIGRATION_9_10);
                MessagesDatabase.instance = database;
            }
            return MessagesDatabase.instance;
        }
    }

    /** Runs the block on the database's connection: a write tells the tracker, inTransaction wraps it in a transaction. */
    public static Object runQuery(DatabaseBase database, boolean isReadOnly, boolean inTransaction, ActionCallbackProvider block) {
        // Passes both flags through unchanged, and the block receives the open connection and
        // supplies the result.
        return database.perform(isReadOnly, inTransaction, block);
    }

    /** After the thread is shown: its messages are marked read, in the store and the database. */
    public static void onThreadLoaded(Context context, long threadId) {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        values.put("seen", 1);
        // Only the thread's unread SMS rows are touched, and each gets both read and seen set to
        // 1.
        context.getContentResolver().update(Telephony.Sms.CONTENT_URI, values, "thread_id = ? AND read = 0", new String[]{String.valueOf(threadId)});
        MessageStore conversations = getDatabase(context).conversationDao();
        Conversation stored = conversations.getConversation(threadId);
        // Skips the write when there is no stored row or the row is already read.
        if (stored != null && !stored.read) {
            // Copies every field as it was except read, which becomes true.
            conversations.insertOrUpdate(new Conversation(stored.threadId, stored.snippet, stored.date, true, stored.title, stored.photoUri,
                    stored.phoneNumber, stored.usesCustomTitle, stored.archived, stored.isGroupConversation));
        }
    }

    /** Archives the thread's conversation, or brings it back from the archive. */
    public static void setThreadFlag(Context context, long threadId, boolean archived) {
        MessageStore conversations = getDatabase(context).conversationDao();
        Conversation stored = conversations.getConversation(threadId);
        if (stored != null) {
            // Writes even when the archived flag already has the requested value; a thread with no
            // stored row is left alone.
            conversations.insertOrUpdate(new Conversation(stored.threadId, stored.snippet, stored.date, stored.read, stored.title, stored.photoUri,
                    stored.phoneNumber, stored.usesCustomTitle, archived, stored.isGroupConversation));
        }
    }

    /** After the thread's conversation row is dropped: its newest message is marked unread, so the list shows it unread. */
    public static void onThreadRemoved(Context context, long threadId) {
        ContentValues values = new ContentValues();
        values.put("read", 0);
        // The subquery picks the thread's SMS with the latest date. A thread without SMS rows
        // changes nothing.
        context.getContentResolver().update(Telephony.Sms.CONTENT_URI, values,
                "_id = (SELECT _id FROM sms WHERE thread_id = ? ORDER BY date DESC LIMIT 1)", new String[]{String.valueOf(threadId)});
    }

    /** Moves the stored message with this id to the recycle bin. */
    public static void moveMessageToRecycleBin(Context context, long id, boolean isMms) {
        // Writes only the database's recycle-bin entry, stamped with the current time in
        // milliseconds, and leaves the provider's message untouched.
        getDatabase(context).messageDao().moveToRecycleBin(id, System.currentTimeMillis());
    }

    /** Deletes the whole thread for good: its messages in the store and the database. */
    public static void deleteThread(Context context, long threadId) {
        // Deleting through the provider's conversation URI removes the thread there first. After
        // that, the database's messages go, and then its conversation row.
        context.getContentResolver().delete(android.net.Uri.parse("content://mms-sms/conversations/" + threadId), null, null);
        MessagesDatabase database = getDatabase(context);
        database.messageDao().deleteThreadMessages(threadId);
        database.conversationDao().delete(threadId);
    }

    /** Keeps the message in the database and puts it in the recycle bin. */
    public static void moveMessageToRecycleBin(Context context, MessageItem message) {
        MessageQueries messages = getDatabase(context).messageDao();
        // Stores the message first so the recycle-bin entry has a message row with the same id,
        // which the joins in DbQuery kinds 2 and 3 rely on.
        messages.insertMessage(message);
        messages.moveToRecycleBin(message.id, System.currentTimeMillis());
    }

    /** Deletes the message for good, from the store and the database. */
    public static void deleteMessage(Context context, long id, boolean isMms) {
        context.getContentResolver().delete(isMms ? Telephony.Mms.CONTENT_URI : Telephony.Sms.CONTENT_URI, "_id = ?", new String[]{String.valueOf(id)});
        // Runs both deletes in one transaction so the database never keeps a bin entry without its
        // message, or the reverse.
        runQuery(getDatabase(context).messageDao().db, false, true, connection -> {
            DbQuery.execute((SQLiteConnection) connection, "DELETE FROM recycle_bin_messages WHERE id = ?", id);
            return DbQuery.execute((SQLiteConnection) connection, "DELETE FROM messages WHERE id = ?", id);
        });
    }

    /** Takes the message out of the recycle bin. */
    public static void restoreMessage(Context context, long id) {
        // Removes only the bin entry, so the message row remains and no longer counts as binned.
        runQuery(getDatabase(context).messageDao().db, false, true, connection -> DbQuery.execute((SQLiteConnection) connection, "DELETE FROM recycle_bin_messages WHERE id = ?", id));
    }

    /** Keeps the text as the thread's draft, replacing the one before. */
    public static void saveDraft(Context context, Draft draft) {
        DraftsDao drafts = getDatabase(context).draftsDao();
        // Runs inside a write transaction, and the id that insertAndReturnId gives back is
        // dropped.
        runQuery(drafts.db, false, true, connection -> drafts.adapter.insertAndReturnId((SQLiteConnection) connection, draft));
    }

    public static void deleteDraft(Context context, long threadId) {
        // Removes every draft row of the thread.
        runQuery(getDatabase(context).draftsDao().db, false, true, connection -> DbQuery.execute((SQLiteConnection) connection, "DELETE FROM drafts WHERE thread_id = ?", threadId));
    }

    /** The colour of text: the stored text colour, else the theme's primary text colour. */
    public static int getTextColor(Context context) {
        android.content.SharedPreferences prefs = new AppConfig(context).prefs;
        // The contains check is needed because any stored int, 0 included, is a valid colour, so
        // the default of 0 is never returned for a missing key.
        if (prefs.contains("text_color")) {
            return prefs.getInt("text_color", 0);
        }
        android.content.res.TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // Falls back to opaque black when the theme gives no colour, and recycle returns the
        // TypedArray to the system.
        int color = attributes.getColor(0, 0xFF000000);
        attributes.recycle();
        return color;
    }
}
