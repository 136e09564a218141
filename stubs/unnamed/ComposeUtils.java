// Stands in for Compose runtime helpers (mutableStateOf) and kotlinx.coroutines' coroutineScope.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ComposeUtils {
    /** A mutable holder that starts with the given value. */
    public static AtomicReference<Object> mutableState(Object initial) {
        // This is a plain AtomicReference, so Compose does not observe its reads and writes as it
        // does for real state.
        return new AtomicReference<>(initial);
    }

    /** kotlinx.coroutines' coroutineScope around a guarded block: coroutine scopes are not part of this build. */
    public static Object runScoped(BlockLambda block, BaseContinuation continuation) {
        throw new UnsupportedOperationException("Coroutine scopes are not part of this build");
    }
}
