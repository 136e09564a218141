// Stands in for androidx.sqlite's SQLiteDriver.
package unnamed;

public interface DatabaseDriver {
    DriverConnection openDatabase(String fileName);

    boolean isSupported();
}
