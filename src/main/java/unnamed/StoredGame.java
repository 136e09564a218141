/*
 * Exposes one StoredGameCompanion, made when the class first loads.
 */
package unnamed;

public final class StoredGame {
    public static final StoredGameCompanion Companion = new StoredGameCompanion();
}
