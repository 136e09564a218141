/*
 * Applies one upgrade step to an SQLite database, chosen by kind: most steps add a column to
 * messages or conversations, and others create a table. Each step runs a single statement through
 * prepare and step, so steps for consecutive versions must run in order, one per version.
 */
package unnamed;

/**
 * One step of the messages database's schema, from startVersion to endVersion; kind is the
 * version that the step brings the database to.
 */
public final class SchemaMigration {
    public final int startVersion;
    public final int endVersion;
    public final int kind;

    public SchemaMigration(int startVersion, int endVersion, int kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }

    public final void migrate(SQLiteConnection connection) {
        switch (this.kind) {
            case 2:
                // SQLite lets ALTER TABLE add a NOT NULL column only with a default, which also
                // fills existing rows; here every old message gets -1.
                connection.prepare("ALTER TABLE messages ADD COLUMN status INTEGER NOT NULL DEFAULT -1").step();
                return;
            case 3:
                connection.prepare("ALTER TABLE messages ADD COLUMN sender_name TEXT NOT NULL DEFAULT ''").step();
                return;
            case 4:
                connection.prepare("ALTER TABLE messages ADD COLUMN sender_photo_uri TEXT NOT NULL DEFAULT ''").step();
                return;
            case 5:
                connection.prepare("ALTER TABLE messages ADD COLUMN is_scheduled INTEGER NOT NULL DEFAULT 0").step();
                return;
            case 6:
                connection.prepare("ALTER TABLE conversations ADD COLUMN uses_custom_title INTEGER NOT NULL DEFAULT 0").step();
                return;
            case 7:
                // IF NOT EXISTS leaves an existing table untouched, unlike the ALTER TABLE steps,
                // which fail if their column is already there.
                connection.prepare("CREATE TABLE IF NOT EXISTS `recycle_bin_messages` (`id` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))").step();
                return;
            case 8:
                connection.prepare("ALTER TABLE messages ADD COLUMN sender_phone_number TEXT NOT NULL DEFAULT ''").step();
                return;
            case 9:
                connection.prepare("ALTER TABLE conversations ADD COLUMN archived INTEGER NOT NULL DEFAULT 0").step();
                return;
            default:
                // Every kind outside 2 to 9 lands here, creating the drafts table keyed by thread
                // id, which allows one draft per thread.
                connection.prepare("CREATE TABLE IF NOT EXISTS `drafts` (`thread_id` INTEGER NOT NULL, `body` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))").step();
        }
    }
}
