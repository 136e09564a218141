// Stands in for Room's EntityInsertAdapter: binds an entity to its INSERT statement and runs it.
package unnamed;

public abstract class InsertAdapter<T> {
    public abstract String createQuery();

    /** bind */
    public abstract void d(mt2 statement, T entity);

    /** insertAndReturnId: the row id of the inserted row, -1 for no entity. */
    public final long v(kt2 connection, T entity) {
        if (entity == null) {
            return -1L;
        }
        mt2 statement = connection.T(createQuery());
        try {
            d(statement, entity);
            statement.N();
        } finally {
            statement.close();
        }
        mt2 rowId = connection.T("SELECT last_insert_rowid()");
        try {
            rowId.N();
            return rowId.getLong(0);
        } finally {
            rowId.close();
        }
    }
}
