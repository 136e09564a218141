// Stands in for androidx.sqlite's SupportSQLiteOpenHelper, handing on to Android's SQLite.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DriverHolder {
    String getDatabaseName();

    SQLiteDatabase writableDatabase();
}
