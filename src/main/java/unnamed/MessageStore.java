/*
 * Reads, writes and deletes rows of the conversations table through the shared query runner.
 * Writes go through an insert adapter built once per store. Its bind indices follow the column
 * order of its INSERT OR REPLACE.
 */
package unnamed;

/**
 * The conversations table.
 */
public final class MessageStore {
    public final DatabaseBase db;
    public final InsertAdapter<Conversation> adapter;

    public MessageStore(DatabaseBase db) {
        this.db = db;
        this.adapter = new InsertAdapter<Conversation>() {
            @Override
            public String createQuery() {
                // OR REPLACE lets an existing thread_id row be overwritten instead of failing.
                return "INSERT OR REPLACE INTO `conversations` (`thread_id`,`snippet`,`date`,`read`,`title`,`photo_uri`,`phone_number`,`uses_custom_title`,`archived`,`is_group_conversation`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, Conversation conversation) {
                statement.bindLong(1, conversation.threadId);
                statement.bindText(2, conversation.snippet);
                statement.bindLong(3, conversation.date);
                // Flags are stored as 1 or 0.
                statement.bindLong(4, conversation.read ? 1L : 0L);
                statement.bindText(5, conversation.title);
                statement.bindText(6, conversation.photoUri);
                statement.bindText(7, conversation.phoneNumber);
                statement.bindLong(8, conversation.usesCustomTitle ? 1L : 0L);
                statement.bindLong(9, conversation.archived ? 1L : 0L);
                statement.bindLong(10, conversation.isGroupConversation ? 1L : 0L);
            }
        };
    }

    /** The conversation of the thread, or null when the table has none. */
    public final Conversation getConversation(long threadId) {
        // The two flags passed to runQuery differ from those used by the writes below.
        return (Conversation) ContextHelpers.runQuery(this.db, true, false, new DbQuery(0, threadId));
    }

    /** Stores the conversation, replacing the thread's row; gives its row id. */
    public final long insertOrUpdate(Conversation conversation) {
        // The runner's result is a boxed Number, which is turned into a long.
        return ((Number) ContextHelpers.runQuery(this.db, false, true, connection -> this.adapter.insertAndReturnId((SQLiteConnection) connection, conversation))).longValue();
    }

    /** Deletes the thread's conversation row. */
    public final void delete(long threadId) {
        // The row is picked by thread id alone.
        ContextHelpers.runQuery(this.db, false, true, new DbQuery(4, threadId));
    }
}
