/*
 * Holds one shared instance; the private constructor prevents any other instance from being made.
 */
package unnamed;

public final class NoOpInstance {
    public static final NoOpInstance INSTANCE = new NoOpInstance();

    private NoOpInstance() {
    }
}
