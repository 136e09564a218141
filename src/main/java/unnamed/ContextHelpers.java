package unnamed;

/**
 * The messenger's helpers on a Context.
 */
public final class ContextHelpers {
    /** Runs the block on the database's connection: a write tells the tracker, inTransaction wraps it in a transaction. */
    public static Object runQuery(DatabaseBase database, boolean isReadOnly, boolean inTransaction, ActionCallbackProvider block) {
        return database.perform(isReadOnly, inTransaction, block);
    }
}
