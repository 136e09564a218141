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

    @Override
    public final Object handle(Object obj) {
        kt2 connection = (kt2) obj;
        mt2 statement = connection.T("UPDATE messages SET status = ? WHERE id = ?");
        try {
            statement.bindLong(1, this.status);
            statement.bindLong(2, this.messageId);
            statement.N();
        } finally {
            statement.close();
        }
        mt2 changes = connection.T("SELECT changes()");
        try {
            changes.N();
            return (int) changes.getLong(0);
        } finally {
            changes.close();
        }
    }
}
