// Stands in for Room's RoomOpenDelegate: the schema version and the tables that a new database gets.
package unnamed;

public abstract class OpenDelegate {
    public final int version;

    public OpenDelegate(int version) {
        this.version = version;
    }

    public abstract void createAllTables(SQLiteConnection connection);
}
