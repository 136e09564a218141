/*
 * Binds one MessageItem to the placeholders of an INSERT OR REPLACE on the messages table. Each
 * bind index must match the column's place in createQuery, so the column list and the bind calls
 * change together. Gson comes from the converters object's host and serializes the participant
 * list and the attachment to text.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Binds a message to the fifteen columns of the messages table, in the order of its INSERT;
 * participants and the attachment are stored as JSON.
 */
public final class MessageInsertAdapter extends InsertAdapter<MessageItem> {
    public final PermissionDialog converters;

    public MessageInsertAdapter(PermissionDialog converters) {
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a message whose id already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `messages` (`id`,`body`,`type`,`status`,`participants`,`date`,`read`,`thread_id`,`is_mms`,`attachment`,`sender_phone_number`,`sender_name`,`sender_photo_uri`,`subscription_id`,`is_scheduled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, MessageItem message) {
        // The converters' host must be a Gson instance, or this cast throws.
        Gson gson = (Gson) this.converters.host;
        statement.bindLong(1, message.id);
        statement.bindText(2, message.body);
        statement.bindLong(3, message.type);
        statement.bindLong(4, message.status);
        // The participant list is stored as one JSON text.
        statement.bindText(5, gson.toJson(message.participants));
        statement.bindLong(6, message.date);
        // SQLite has no boolean type, so flags are stored as 1 or 0.
        statement.bindLong(7, message.read ? 1L : 0L);
        statement.bindLong(8, message.threadId);
        statement.bindLong(9, message.isMms ? 1L : 0L);
        // No attachment becomes SQL NULL, not the JSON text "null".
        if (message.attachment == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, gson.toJson(message.attachment));
        }
        statement.bindText(11, message.senderPhoneNumber);
        statement.bindText(12, message.senderName);
        statement.bindText(13, message.senderPhotoUri);
        statement.bindLong(14, message.subscriptionId);
        // Index 15 is the last of the fifteen placeholders, matching is_scheduled.
        statement.bindLong(15, message.isScheduled ? 1L : 0L);
    }
}
