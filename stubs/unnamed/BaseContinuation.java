// Stands in for Kotlin's ContinuationImpl: the state machine object of a suspend function.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

public abstract class BaseContinuation implements ContinuationHandle {
    public final ContinuationHandle completion;

    public BaseContinuation(ContinuationHandle completion) {
        this.completion = completion;
    }

    /** Runs the function again from its saved label with the result it was resumed with. */
    public abstract Object invokeSuspend(Object result);

    /** Nothing here is intercepted by a dispatcher, so there is nothing to release. */
    public void releaseIntercepted() {
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }
        releaseIntercepted();
        // Kotlin's own continuation resumes a chain of completions in a loop; this stub nests one
        // call per completion.
        completion.resumeWith(outcome);
    }
}
