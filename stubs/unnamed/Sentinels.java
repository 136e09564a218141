// Stands in for Compose's marker of a value not set yet.
package unnamed;

public final class Sentinels {
    public static final Object NONE = new Object();
}
