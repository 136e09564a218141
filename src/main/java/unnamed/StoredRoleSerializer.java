/*
 * A singleton whose private constructor makes INSTANCE the sole object.
 */
package unnamed;

public final class StoredRoleSerializer {
    public static final StoredRoleSerializer INSTANCE = new StoredRoleSerializer();

    private StoredRoleSerializer() {
    }
}
