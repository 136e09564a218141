/*
 * Creates the six tables of the messages database for a new install, with schema version 10 passed
 * to the base class. Every statement uses IF NOT EXISTS, so running it on a database that already
 * has the tables changes nothing.
 */
package unnamed;

/**
 * The messages database at version 10: the tables that a new database gets.
 */
public final class MessagesOpenDelegate extends OpenDelegate {
    public MessagesOpenDelegate(DatabaseBase database) {
        // The version number has to change whenever these CREATE statements change. The database
        // argument is not kept.
        super(10);
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        connection.prepare("CREATE TABLE IF NOT EXISTS `conversations` (`thread_id` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo_uri` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `uses_custom_title` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `is_group_conversation` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))").step();
        connection.prepare("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `uri_string` TEXT NOT NULL, `mimetype` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `filename` TEXT NOT NULL)").step();
        connection.prepare("CREATE TABLE IF NOT EXISTS `message_attachments` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))").step();
        // In messages, attachment is the only nullable column. The DAO's converters hold
        // participants and attachment as JSON text.
        connection.prepare("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `participants` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `is_mms` INTEGER NOT NULL, `attachment` TEXT, `sender_phone_number` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_photo_uri` TEXT NOT NULL, `subscription_id` INTEGER NOT NULL, `is_scheduled` INTEGER NOT NULL, PRIMARY KEY(`id`))").step();
        // A message is in the recycle bin while its id has a row in this table; deleted_ts records
        // when it was moved there.
        connection.prepare("CREATE TABLE IF NOT EXISTS `recycle_bin_messages` (`id` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))").step();
        connection.prepare("CREATE TABLE IF NOT EXISTS `drafts` (`thread_id` INTEGER NOT NULL, `body` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))").step();
    }
}
