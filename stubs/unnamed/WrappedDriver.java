// Stands in for androidx.sqlite's connection over a SupportSQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class WrappedDriver implements DriverConnection {
    public final SQLiteDatabase db;

    public WrappedDriver(SQLiteDatabase db) {
        this.db = db;
    }
}
