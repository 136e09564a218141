/*
 * Room-style DAO contract for the messages table and its recycle bin, holding the database that
 * implementations run their queries on.
 */
package unnamed;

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

    /** Stores the message, replacing a row of the same id. */
    public abstract void insertMessage(MessageItem message);

    /** Puts the stored message in the recycle bin, deleted at deletedTs (milliseconds). */
    public abstract void moveToRecycleBin(long id, long deletedTs);

    /**
     * Per-thread recycle bin query; the count is an int.
     */
    public abstract int getRecycleBinCount(long threadId);

    /**
     * Returns the message ids as a list of Long for the given thread.
     */
    public abstract List<Long> getRecycleBinMessageIds(long threadId);

    /** Deletes the thread's messages in the recycle bin, with their recycle bin rows. */
    public abstract void deleteRecycleBinMessages(long threadId);

    /** Deletes all the thread's messages, in the recycle bin or not. */
    public abstract void deleteThreadMessages(long threadId);
}
