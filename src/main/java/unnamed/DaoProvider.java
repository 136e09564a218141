/*
 * Builds one DAO over the given database each time it is invoked, chosen by index. Index 3, or any
 * index other than 0 to 2, gives a DraftsDao.
 */
package unnamed;

/**
 * Makes one of the messages database's DAOs on first use: 0 conversations, 1 messages,
 * 2 attachments, 3 drafts.
 */
public final class DaoProvider implements ActionListener {
    public final DatabaseBase database;
    public final int index;

    public DaoProvider(DatabaseBase database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new MessageStore(this.database);
            case 1:
                return new MessagesDaoImpl(this.database);
            case 2:
                return new AttachmentStore(this.database);
            default:
                return new DraftsDao(this.database);
        }
    }
}
