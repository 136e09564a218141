/*
 * Implements the message queries on top of the database. Each read or write goes through
 * ContextHelpers.runQuery with either a DbQuery or a lambda, and the result is cast to the
 * method's return type. The insert adapter binds a message's columns, and the update adapter
 * reuses that binding, so inserts and updates write the columns in the same order.
 */
package unnamed;

import com.google.gson.Gson;

import ir.torvitia.smsmafia.models.MessageAttachment;

import java.util.List;

/**
 * The messages DAO: converters holds the Gson and the attachment type that the JSON columns are
 * read and written with.
 */
public final class MessagesDaoImpl extends MessageQueries {
    public final PermissionDialog converters;
    public final MessageInsertAdapter insertAdapter;
    public final UpdateAdapter<MessageItem> changeAdapter;

    public MessagesDaoImpl(DatabaseBase db) {
        super(db);
        // The insert adapter receives this same object, so it sees the Gson and the attachment
        // class that are set on the next lines.
        this.converters = new PermissionDialog();
        this.converters.host = new Gson();
        this.converters.extra = MessageAttachment.class;
        this.insertAdapter = new MessageInsertAdapter(this.converters);
        this.changeAdapter = new UpdateAdapter<MessageItem>() {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint conflict. The fifteen SET
                // placeholders follow the insert column order, and the sixteenth placeholder is
                // the WHERE id.
                return "UPDATE OR ABORT `messages` SET `id` = ?,`body` = ?,`type` = ?,`status` = ?,`participants` = ?,`date` = ?,`read` = ?,`thread_id` = ?,`is_mms` = ?,`attachment` = ?,`sender_phone_number` = ?,`sender_name` = ?,`sender_photo_uri` = ?,`subscription_id` = ?,`is_scheduled` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, MessageItem message) {
                // The insert adapter's bind fills the SET placeholders. The id is then bound at
                // position 16, so the row changed is the one keyed by the message's own id.
                MessagesDaoImpl.this.insertAdapter.bind(statement, message);
                statement.bindLong(16, message.id);
            }
        };
    }

    @Override
    public final List<MessageItem> getMessages(long threadId) {
        // In this class, reads pass true, false to runQuery and writes pass false, true.
        return (List<MessageItem>) ContextHelpers.runQuery(this.db, true, false, new DbQuery(1, threadId, this));
    }

    @Override
    public final void insertMessage(MessageItem message) {
        // The id that insertAndReturnId returns is not used.
        ContextHelpers.runQuery(this.db, false, true, connection -> this.insertAdapter.insertAndReturnId((SQLiteConnection) connection, message));
    }

    @Override
    public final void moveToRecycleBin(long id, long deletedTs) {
        ContextHelpers.runQuery(this.db, false, true, new DbQuery(5, id, deletedTs));
    }

    @Override
    public final int getRecycleBinCount(long threadId) {
        return ((Number) ContextHelpers.runQuery(this.db, true, false, new DbQuery(2, threadId))).intValue();
    }

    @Override
    public final List<Long> getRecycleBinMessageIds(long threadId) {
        return (List<Long>) ContextHelpers.runQuery(this.db, true, false, new DbQuery(3, threadId));
    }

    @Override
    public final void deleteRecycleBinMessages(long threadId) {
        ContextHelpers.runQuery(this.db, false, true, new DbQuery(8, threadId));
    }

    @Override
    public final void deleteThreadMessages(long threadId) {
        ContextHelpers.runQuery(this.db, false, true, new DbQuery(6, threadId));
    }
}
