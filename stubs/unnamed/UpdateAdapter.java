// Stands in for Room's EntityDeleteOrUpdateAdapter: binds an entity to its UPDATE statement and runs it.
package unnamed;

public abstract class UpdateAdapter<T> {
    public abstract String createQuery();

    public abstract void bind(mt2 statement, T entity);

    /** handle: the number of rows changed. */
    public final int u(kt2 connection, T entity) {
        if (entity == null) {
            return 0;
        }
        mt2 statement = connection.T(createQuery());
        try {
            bind(statement, entity);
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
