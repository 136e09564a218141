// Stands in for kotlinx.coroutines' Job as the recomposer runs on it.
package unnamed;

import java.util.concurrent.CancellationException;

public interface WorkJob {
    void cancel(CancellationException cause);

    Object invokeOnCompletion(ActionCallbackProvider handler);
}
