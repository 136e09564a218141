/*
 * Runs one SQL step of the messages database on the connection passed to handle. kind picks the
 * statement, threadId is the main bound value, and arg is an extra. Every statement is prepared,
 * bound, stepped and closed in a finally block, so a failing step still releases it. Rows are read
 * by column name, so table column order doesn't matter. execute is shared: ContextHelpers calls it
 * directly for single-id deletes, and kinds with no result end there, returning
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.google.gson.Gson;

import ir.torvitia.smsmafia.models.MessageAttachment;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * One statement of the messages database on a thread, picked by kind: 0 reads the thread's
 * conversation, 1 its messages (arg is the messages DAO), 2 counts its messages in the recycle bin,
 * 3 lists their ids, 4 deletes its conversation, 5 puts message threadId in the recycle bin at time
 * arg, 6 deletes its messages, 7 reads its draft, 8 deletes its messages in the recycle bin, 11 takes
 * its messages out of the recycle bin.
 */
public final class DbQuery implements ActionCallbackProvider {
    public final int kind;
    public final long threadId;
    public final Object arg;

    public DbQuery(int kind, long threadId) {
        this(kind, threadId, null);
    }

    public DbQuery(int kind, long threadId, Object arg) {
        this.kind = kind;
        this.threadId = threadId;
        this.arg = arg;
    }

    @Override
    public final Object handle(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM conversations WHERE thread_id = ?");
                try {
                    statement.bindLong(1, this.threadId);
                    // No matching row gives null instead of a Conversation.
                    if (!statement.step()) {
                        return null;
                    }
                    // Flag columns count as true for any non-zero value.
                    return new Conversation(num(statement, "thread_id"),
                            text(statement, "snippet"),
                            (int) num(statement, "date"),
                            num(statement, "read") != 0,
                            text(statement, "title"),
                            text(statement, "photo_uri"),
                            text(statement, "phone_number"),
                            num(statement, "uses_custom_title") != 0,
                            num(statement, "archived") != 0,
                            num(statement, "is_group_conversation") != 0);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                // converters supplies jsonToContacts for the participants column, plus a Gson
                // instance and a Type for the attachment JSON.
                PermissionDialog converters = ((MessagesDaoImpl) this.arg).converters;
                // Orders by date, then by id, so messages with the same date keep a stable order.
                SQLiteStatement statement = connection.prepare("SELECT * FROM messages WHERE thread_id = ? ORDER BY date, id");
                ArrayList<MessageItem> messages = new ArrayList<>();
                try {
                    statement.bindLong(1, this.threadId);
                    while (statement.step()) {
                        // A null attachment column stays null instead of being handed to Gson.
                        String attachmentJson = text(statement, "attachment");
                        messages.add(new MessageItem(num(statement, "id"),
                                text(statement, "body"),
                                (int) num(statement, "type"),
                                (int) num(statement, "status"),
                                converters.jsonToContacts(text(statement, "participants")),
                                (int) num(statement, "date"),
                                num(statement, "read") != 0,
                                num(statement, "thread_id"),
                                num(statement, "is_mms") != 0,
                                attachmentJson == null ? null : (MessageAttachment) ((Gson) converters.host).fromJson(attachmentJson, (Type) converters.extra),
                                text(statement, "sender_phone_number"),
                                text(statement, "sender_name"),
                                text(statement, "sender_photo_uri"),
                                (int) num(statement, "subscription_id"),
                                num(statement, "is_scheduled") != 0));
                    }
                } finally {
                    statement.close();
                }
                return messages;
            }
            case 2:
            case 3: {
                // The inner join keeps only the thread's messages that have a recycle-bin entry.
                SQLiteStatement statement = connection.prepare("SELECT messages.id FROM messages INNER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id WHERE messages.thread_id = ?");
                ArrayList<Long> ids = new ArrayList<>();
                try {
                    statement.bindLong(1, this.threadId);
                    while (statement.step()) {
                        ids.add(statement.getLong(0));
                    }
                } finally {
                    statement.close();
                }
                // Kind 2 returns the count boxed as an Integer and kind 3 the id list, so ids [4,
                // 9] give 2 or [4, 9].
                return this.kind == 2 ? (Object) ids.size() : ids;
            }
            case 4:
                return run(connection, "DELETE FROM conversations WHERE thread_id = ?");
            case 5: {
                SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO recycle_bin_messages (id, deleted_ts) VALUES (?, ?)");
                try {
                    // Here threadId carries a message id and arg the deletion time, which must be
                    // a Long. A null arg fails when unboxed, and INSERT OR REPLACE makes binning a
                    // message again update its timestamp.
                    statement.bindLong(1, this.threadId);
                    statement.bindLong(2, (Long) this.arg);
                    statement.step();
                } finally {
                    statement.close();
                }
                return UnitValue.INSTANCE;
            }
            case 6:
                // Bin entries go first, while the subquery can still find the thread's message
                // ids.
                run(connection, "DELETE FROM recycle_bin_messages WHERE id IN (SELECT id FROM messages WHERE thread_id = ?)");
                return run(connection, "DELETE FROM messages WHERE thread_id = ?");
            case 7: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM drafts WHERE thread_id = ?");
                try {
                    statement.bindLong(1, this.threadId);
                    if (!statement.step()) {
                        return null;
                    }
                    return new Draft(num(statement, "thread_id"),
                            text(statement, "body"),
                            num(statement, "date"));
                } finally {
                    statement.close();
                }
            }
            case 8:
                // Deletes the thread's binned messages.
                run(connection, "DELETE FROM messages WHERE thread_id = ? AND id IN (SELECT id FROM recycle_bin_messages)");
                // Has no parameter, so execute binds nothing. It clears bin entries whose messages
                // are gone, across every thread.
                return run(connection, "DELETE FROM recycle_bin_messages WHERE id NOT IN (SELECT id FROM messages)");
            default:
                // Covers kind 11 and any unlisted kind: it removes the thread's bin entries and
                // leaves the messages in place.
                return run(connection, "DELETE FROM recycle_bin_messages WHERE id IN (SELECT id FROM messages WHERE thread_id = ?)");
        }
    }

    private static long num(SQLiteStatement statement, String column) {
        // getColumnIndexOrThrow fails on a missing column instead of reading a wrong one.
        return statement.getLong(ColorUtils.getColumnIndexOrThrow(statement, column));
    }

    private static String text(SQLiteStatement statement, String column) {
        return statement.getText(ColorUtils.getColumnIndexOrThrow(statement, column));
    }

    /** Runs the statement, with the thread id for its one parameter when it has one. */
    private Object run(SQLiteConnection connection, String sql) {
        return execute(connection, sql, this.threadId);
    }

    /** Runs the statement, its one parameter, if it has one, bound to the value. */
    public static Object execute(SQLiteConnection connection, String sql, long value) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // A statement with no '?' gets nothing bound, and only the first parameter is ever
            // bound.
            if (sql.indexOf('?') >= 0) {
                statement.bindLong(1, value);
            }
            // step's boolean result is ignored, since these statements return no rows to read.
            statement.step();
        } finally {
            statement.close();
        }
        return UnitValue.INSTANCE;
    }
}
