// Stands in for Room's SQLiteStatement: a prepared statement run on Android's SQLiteDatabase.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.ArrayList;
import java.util.Locale;

public final class SQLiteStatement implements AutoCloseable {
    private final SQLiteDatabase database;
    private final String sql;
    private final boolean returnsRows;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    SQLiteStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
        String head = sql.trim().toUpperCase(Locale.ROOT);
        this.returnsRows = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
    }

    private void bind(int index, Object value) {
        while (this.args.size() < index) {
            this.args.add(null);
        }
        this.args.set(index - 1, value);
    }

    public final void bindText(int index, String value) {
        bind(index, value);
    }

    public final void bindLong(int index, long value) {
        bind(index, value);
    }

    public final void bindNull(int index) {
        bind(index, null);
    }

    /** Runs a write at once; for a query, moves to the next row and tells whether there is one. */
    public final boolean step() {
        if (!this.returnsRows) {
            this.database.execSQL(this.sql, this.args.toArray());
            return false;
        }
        return rows().moveToNext();
    }

    /** The query runs with the values bound so far, at the first step or the first look at its columns. */
    private Cursor rows() {
        if (this.cursor == null) {
            final Object[] values = this.args.toArray();
            this.cursor = this.database.rawQueryWithFactory((db, driver, editTable, query) -> {
                bindAll(query, values);
                return new SQLiteCursor(driver, editTable, query);
            }, this.sql, null, null);
        }
        return this.cursor;
    }

    private static void bindAll(SQLiteQuery query, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                query.bindNull(i + 1);
            } else if (value instanceof Long) {
                query.bindLong(i + 1, (Long) value);
            } else {
                query.bindString(i + 1, (String) value);
            }
        }
    }

    public final long getLong(int column) {
        return this.cursor.getLong(column);
    }

    public final String getText(int column) {
        return this.cursor.getString(column);
    }

    public final boolean isNull(int column) {
        return this.cursor.isNull(column);
    }

    public final int getColumnCount() {
        return rows().getColumnCount();
    }

    public final String getColumnName(int column) {
        return rows().getColumnName(column);
    }

    /** Back to before the first row; the bound values stay. */
    public final void reset() {
        if (this.cursor != null) {
            this.cursor.close();
            this.cursor = null;
        }
    }

    @Override
    public final void close() {
        reset();
    }
}
