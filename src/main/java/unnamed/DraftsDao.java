/*
 * Writes drafts through an InsertAdapter that prepares an INSERT OR REPLACE statement and binds a
 * draft's thread id, body and date. insertOrUpdate runs that insert through
 * ContextHelpers.runQuery on the given database.
 */
package unnamed;

/**
 * The drafts table: one draft per thread.
 */
public final class DraftsDao {
    public final DatabaseBase db;
    public final InsertAdapter<Draft> adapter;

    public DraftsDao(DatabaseBase db) {
        this.db = db;
        this.adapter = new InsertAdapter<Draft>() {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique key replaces the old row instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `drafts` (`thread_id`,`body`,`date`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, Draft draft) {
                // Bind indexes start at 1 and follow the column order in the query above.
                statement.bindLong(1, draft.threadId);
                statement.bindText(2, draft.body);
                statement.bindLong(3, draft.date);
            }
        };
    }

    /** Stores the thread's draft, replacing the one before. */
    public final void insertOrUpdate(Draft draft) {
        // The id returned by insertAndReturnId is not used.
        ContextHelpers.runQuery(this.db, false, true, connection -> this.adapter.insertAndReturnId((SQLiteConnection) connection, draft));
    }
}
