/*
 * Holds only the database handle passed to its constructor.
 */
package unnamed;

/**
 * The attachments table.
 */
public final class AttachmentStore {
    public final DatabaseBase db;

    public AttachmentStore(DatabaseBase db) {
        this.db = db;
    }
}
