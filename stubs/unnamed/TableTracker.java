// Stands in for Room's InvalidationTracker: triggers note writes to the tracked tables, and observers hear of them after each write.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class TableTracker {
    public final DatabaseBase database;
    public final String[] tableNames;
    private final ArrayList<ActionCallbackProvider> observers = new ArrayList<>();

    /**
     * This stub ignores shadowTables and viewTables and keeps names as given; Room's tracker
     * lowercases names and uses those maps for shadow tables and views.
     */
    public TableTracker(DatabaseBase database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    /** Hands the set of changed table names to the observer after each write that touched one. */
    public final void addObserver(ActionCallbackProvider observer) {
        synchronized (this.observers) {
            this.observers.add(observer);
        }
    }

    /** Installs the log table and its triggers on an opened connection. */
    final void install(SQLiteConnection connection) {
        connection.prepare("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)").step();
        for (int id = 0; id < this.tableNames.length; id++) {
            SQLiteStatement row = connection.prepare("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)");
            row.bindLong(1, id);
            row.step();
            for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                String table = this.tableNames[id];
                connection.prepare("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + table + "_" + operation + "` AFTER " + operation + " ON `" + table + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END").step();
            }
        }
    }

    /** Reads and clears the log, then tells the observers which tables changed. */
    final void refresh(SQLiteConnection connection) {
        Set<String> changed = new LinkedHashSet<>();
        SQLiteStatement log = connection.prepare("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1");
        try {
            while (log.step()) {
                changed.add(this.tableNames[(int) log.getLong(0)]);
            }
        } finally {
            log.close();
        }
        if (changed.isEmpty()) {
            return;
        }
        connection.prepare("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1").step();
        ArrayList<ActionCallbackProvider> listeners;
        synchronized (this.observers) {
            listeners = new ArrayList<>(this.observers);
        }
        // Every observer gets the whole set here; Room tells each observer only of the changed
        // tables it watches.
        for (ActionCallbackProvider observer : listeners) {
            observer.handle(changed);
        }
    }
}
