/*
 * A singleton: the private constructor leaves INSTANCE as its only object.
 */
package unnamed;

public final class StoredPlayerSerializer {
    public static final StoredPlayerSerializer INSTANCE = new StoredPlayerSerializer();

    private StoredPlayerSerializer() {
    }
}
