// Stands in for androidx.sqlite's SQLiteConnection.
package unnamed;

public interface DriverConnection {
}
