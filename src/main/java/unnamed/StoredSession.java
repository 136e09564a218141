/*
 * Exposes one StoredSessionCompanion, created when the class first loads.
 */
package unnamed;

public final class StoredSession {
    public static final StoredSessionCompanion Companion = new StoredSessionCompanion();
}
