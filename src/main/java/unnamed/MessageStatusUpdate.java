/*
 * Runs a one-row status update on the messages table as a callback over a database connection. The
 * update's adapter is shared statically, and each call binds this instance's status and message
 * id. Kind is stored but does not change what handle does.
 */
package unnamed;

/**
 * Kind 0: stores a message's delivery status and gives the number of rows changed.
 */
public final class MessageStatusUpdate implements ActionCallbackProvider {
    public final long messageId;
    public final int status;
    public final int kind;

    public MessageStatusUpdate(long messageId, int status, int kind) {
        this.messageId = messageId;
        this.status = status;
        this.kind = kind;
    }

    /** The update, run as Room's update adapters run theirs. */
    private static final UpdateAdapter<MessageStatusUpdate> STATUS = new UpdateAdapter<MessageStatusUpdate>() {
        @Override
        public String createQuery() {
            // The first placeholder is the status and the second is the id; bind must keep this
            // order.
            return "UPDATE messages SET status = ? WHERE id = ?";
        }

        @Override
        public void bind(SQLiteStatement statement, MessageStatusUpdate update) {
            statement.bindLong(1, update.status);
            statement.bindLong(2, update.messageId);
        }
    };

    @Override
    public final Object handle(Object obj) {
        // The argument must be a SQLiteConnection, or the cast throws.
        return STATUS.handle((SQLiteConnection) obj, this);
    }
}
