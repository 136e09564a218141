// Stands in for Room's RoomDatabase: opens the database with Android's SQLiteOpenHelper, creates or migrates its tables and runs blocks on its connection.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class DatabaseBase {
    private SQLiteOpenHelper helper;
    private TableTracker tracker;

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract TableTracker createTableTracker();

    public abstract OpenDelegate createOpenDelegate();

    public abstract Set getAutoMigrationSpecs();

    public abstract LinkedHashMap getRequiredTypeConverters();

    public final TableTracker getTracker() {
        return this.tracker;
    }

    /** Opens the named database: a new one gets the delegate's tables, an older one the migrations from its version up. */
    public final void open(Context context, String name, SchemaMigration... migrations) {
        final OpenDelegate delegate = createOpenDelegate();
        final ArrayList<SchemaMigration> steps = new ArrayList<>(Arrays.asList(migrations));
        steps.addAll(getAutoMigrations(new LinkedHashMap()));
        this.tracker = createTableTracker();
        // Unlike Room, nothing checks the schema's identity hash once the tables are created or
        // migrated.
        this.helper = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                delegate.createAllTables(new SQLiteConnection(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                int version = oldVersion;
                while (version < newVersion) {
                    SchemaMigration next = null;
                    // Of the steps that start here, the one that goes furthest without passing the target.
                    for (SchemaMigration step : steps) {
                        if (step.startVersion == version && step.endVersion <= newVersion && (next == null || step.endVersion > next.endVersion)) {
                            next = step;
                        }
                    }
                    if (next == null) {
                        throw new IllegalStateException("A migration from " + version + " to " + newVersion + " was required but not found.");
                    }
                    next.migrate(new SQLiteConnection(db));
                    version = next.endVersion;
                }
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                DatabaseBase.this.tracker.install(new SQLiteConnection(db));
            }
        };
    }

    /** performBlocking: runs the block on the connection, in a transaction when asked, and tells the tracker of a write. */
    public final Object perform(boolean isReadOnly, boolean inTransaction, ActionCallbackProvider block) {
        // There is no main-thread check here; Room by default throws when the database is used on
        // the main thread.
        SQLiteDatabase db = this.helper.getWritableDatabase();
        SQLiteConnection connection = new SQLiteConnection(db);
        Object result;
        if (inTransaction) {
            db.beginTransaction();
            try {
                result = block.handle(connection);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            result = block.handle(connection);
        }
        if (!isReadOnly) {
            this.tracker.refresh(connection);
        }
        return result;
    }

    public final void close() {
        this.helper.close();
    }
}
