package unnamed

class SuspendLatch : BaseLatch {
    var completed: Boolean = false
    var waiter: PendingWaiter? = null

    fun suspendUntilReady(oaContinuation: BaseContinuation): Any? {
        // a resumed continuation comes back with the sign bit of its label set
        val enContinuation: SuspendUntilReadyContinuation
        if (oaContinuation is SuspendUntilReadyContinuation && (oaContinuation.label and Int.MIN_VALUE) != 0) {
            enContinuation = oaContinuation
            enContinuation.label -= Int.MIN_VALUE
        } else {
            enContinuation = SuspendUntilReadyContinuation(this, oaContinuation)
        }
        val obj = enContinuation.result
        val unit = UnitValue.INSTANCE
        val previous: ContinuationHandle?
        when (enContinuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(obj)
                // Once completed, callers return at once without registering a waiter.
                if (this.completed) {
                    return unit
                }
                // The previous waiter is kept in the continuation and replaced by the new one,
                // which chains the waiters.
                val cnKw: PendingWaiter? = this.waiter
                enContinuation.waiter = cnKw
                enContinuation.label = 1

                val cancellableWaiter = PendingWaiter(1, ContinuationUtils.intercepted(enContinuation))
                cancellableWaiter.prepare()
                this.waiter = cancellableWaiter
                val obj3 = cancellableWaiter.awaitResult()
                if (obj3 == SuspendState.COROUTINE_SUSPENDED) {
                    return SuspendState.COROUTINE_SUSPENDED
                }
                previous = cnKw
            }

            1 -> {
                previous = enContinuation.waiter
                ResultUtils.throwOnFailure(obj)
            }

            else -> {
                LogUtils.stateError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On wake-up each waiter resumes the one it replaced. For example, with waiters A, B and C
        // registered in that order, resuming C resumes B, which resumes A.
        previous?.resumeWith(unit)
        return unit
    }
}
