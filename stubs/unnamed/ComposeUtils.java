// Stands in for Compose runtime helpers (mutableStateOf).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ComposeUtils {
    /** A mutable holder that starts with the given value. */
    public static AtomicReference<Object> mutableState(Object initial) {
        return new AtomicReference<>(initial);
    }
}
