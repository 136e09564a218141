// Stands in for Kotlin's Continuation, handing on to kotlin.coroutines.Continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationHandle extends Continuation<Object> {
}
