/*
 * Suspends callers until a completion flag is set, chaining waiters so that each one wakes the
 * waiter it replaced. Each suspended caller stores the previous waiter in its frame and installs
 * itself as the current one. When it resumes, it resumes that previous waiter in turn, so the
 * waiters are woken from newest to oldest.
 */
package unnamed

class SuspendLatch : BaseLatch {
    var completed: Boolean = false
    var waiter: PendingWaiter? = null

    fun suspendUntilReady(completion: BaseContinuation): Any? {
        // a resumed continuation comes back with the sign bit of its label set
        val frame: SuspendUntilReadyContinuation
        if (completion is SuspendUntilReadyContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            frame = completion
            frame.label -= Int.MIN_VALUE
        } else {
            frame = SuspendUntilReadyContinuation(this, completion)
        }
        val result = frame.result
        val unit = UnitValue.INSTANCE
        val previous: ContinuationHandle?
        when (frame.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // A call made after completion returns at once and leaves the waiter chain
                // untouched.
                if (this.completed) {
                    return unit
                }
                val previousWaiter: PendingWaiter? = this.waiter
                frame.waiter = previousWaiter
                frame.label = 1

                val cancellableWaiter = PendingWaiter(1, ContinuationUtils.intercepted(frame))
                cancellableWaiter.prepare()
                // The new waiter must be installed before suspending, so that whatever resumes the
                // latch reaches this frame.
                this.waiter = cancellableWaiter
                val outcome = cancellableWaiter.awaitResult()
                if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                    return SuspendState.COROUTINE_SUSPENDED
                }
                previous = previousWaiter
            }

            1 -> {
                previous = frame.waiter
                ResultUtils.throwOnFailure(result)
            }

            else -> {
                LogUtils.stateError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // This also runs when awaitResult returns without suspending, so a waiter that was
        // replaced is still woken.
        previous?.resumeWith(unit)
        return unit
    }
}
