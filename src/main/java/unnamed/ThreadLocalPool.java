/*
 * Sets DEFAULT_VALUE to 0 and, during class initialization, creates four ThreadLocal objects in a
 * local array.
 */
package unnamed;

public abstract class ThreadLocalPool {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
