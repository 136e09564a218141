// Stands in for Kotlin's SynchronizedLazyImpl: the value is made once, on first use.
package unnamed;

import kotlin.Lazy;

public final class SizeTracker implements Lazy {
    private ActionListener initializer;
    private Object value;
    private boolean initialized;

    public SizeTracker(ActionListener initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initialized;
    }
}
