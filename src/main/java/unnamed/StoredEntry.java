/*
 * Its Companion's serializer() returns the same plain Object every time, created when Companion
 * loads.
 */
package unnamed;

public final class StoredEntry {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final Object SERIALIZER = new Object();

        public Object serializer() {
            return SERIALIZER;
        }
    }
}
