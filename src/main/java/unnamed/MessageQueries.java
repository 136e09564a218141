package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages table and its recycle bin.
 */
public abstract class MessageQueries {
    public final DatabaseBase db;

    public MessageQueries(DatabaseBase db) {
        this.db = db;
    }

    /** The thread's messages, oldest first. */
    public abstract List<MessageItem> getMessages(long threadId);

    /** Stores the message, replacing a row with its id. */
    public abstract void insertMessage(MessageItem message);

    /** Puts the stored message with this id in the recycle bin, deleted at the time given in milliseconds. */
    public final void moveToRecycleBin(long id, long deletedTs) {
        ContextHelpers.runQuery(this.db, false, true, connection -> {
            mt2 statement = ((kt2) connection).T("INSERT OR REPLACE INTO recycle_bin_messages (id, deleted_ts) VALUES (?, ?)");
            try {
                statement.bindLong(1, id);
                statement.bindLong(2, deletedTs);
                statement.N();
            } finally {
                statement.close();
            }
            return null;
        });
    }

    /** How many of the thread's messages are in the recycle bin. */
    public final int getRecycleBinCount(long threadId) {
        return getRecycleBinMessageIds(threadId).size();
    }

    /** The ids of the thread's messages in the recycle bin. */
    public final List<Long> getRecycleBinMessageIds(long threadId) {
        return (List<Long>) ContextHelpers.runQuery(this.db, true, false, connection -> {
            mt2 statement = ((kt2) connection).T("SELECT r.id FROM recycle_bin_messages r JOIN messages m ON r.id = m.id WHERE m.thread_id = ?");
            ArrayList<Long> ids = new ArrayList<>();
            try {
                statement.bindLong(1, threadId);
                while (statement.N()) {
                    ids.add(statement.getLong(0));
                }
            } finally {
                statement.close();
            }
            return ids;
        });
    }

    /** Deletes the thread's messages that are in the recycle bin, and their recycle bin rows. */
    public final void deleteRecycleBinMessages(long threadId) {
        runOnThread(threadId, "DELETE FROM messages WHERE thread_id = ? AND id IN (SELECT id FROM recycle_bin_messages)",
                "DELETE FROM recycle_bin_messages WHERE id NOT IN (SELECT id FROM messages)");
    }

    /** Deletes all of the thread's stored messages and their recycle bin rows. */
    public final void deleteThreadMessages(long threadId) {
        runOnThread(threadId, "DELETE FROM recycle_bin_messages WHERE id IN (SELECT id FROM messages WHERE thread_id = ?)",
                "DELETE FROM messages WHERE thread_id = ?");
    }

    private void runOnThread(long threadId, String... statements) {
        ContextHelpers.runQuery(this.db, false, true, connection -> {
            for (String sql : statements) {
                mt2 statement = ((kt2) connection).T(sql);
                try {
                    if (sql.contains("?")) {
                        statement.bindLong(1, threadId);
                    }
                    statement.N();
                } finally {
                    statement.close();
                }
            }
            return null;
        });
    }
}
