// Stands in for Room's SQLiteConnection: one connection to the database, handing on to Android's SQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteConnection {
    public final SQLiteDatabase database;

    public SQLiteConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public final SQLiteStatement prepare(String sql) {
        return new SQLiteStatement(this.database, sql);
    }
}
