// Stands in for Room's SQLiteConnection: one connection to the database, handing on to Android's SQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class kt2 {
    public final SQLiteDatabase database;

    public kt2(SQLiteDatabase database) {
        this.database = database;
    }

    /** prepare(sql) */
    public final mt2 T(String sql) {
        return new mt2(this.database, sql);
    }
}
