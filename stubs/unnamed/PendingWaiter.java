// Stands in for kotlinx.coroutines' CancellableContinuationImpl, handing on to it.
package unnamed;

public final class PendingWaiter implements ContinuationHandle {
    private final kotlinx.coroutines.CancellableContinuationImpl<Object> impl;

    public PendingWaiter(int resumeMode, kotlin.coroutines.Continuation delegate) {
        this.impl = new kotlinx.coroutines.CancellableContinuationImpl<Object>(delegate, resumeMode);
    }

    public void prepare() {
        impl.initCancellability();
    }

    /** The result, or COROUTINE_SUSPENDED while it is not resumed. */
    public Object awaitResult() {
        return impl.getResult();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return impl.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        impl.resumeWith(result);
    }
}
