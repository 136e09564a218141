/*
 * Collects input for a view inside a scoped coroutine guarded by a shared pending-request
 * reference. collectWithGuard wraps the request in an action lambda and a task lambda, then runs
 * both together through ComposeUtils.runScoped. The scope context comes from the wrapped
 * collector.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewFlowCollector(
    val view: View,
    val source: Source,
    val collector: CoroutineScopeType
) : CoroutineScopeType {
    /**
     * This reference is handed to every BlockLambda created by collectWithGuard, so all of its
     * runs share one pending slot.
     */
    val pendingRef = AtomicReference<Any?>(null)

    /**
     * Returns normally only by suspending or on an invalid label. A run that finishes, or a resume
     * without failure, falls through to LogUtils.unreachable.
     */
    fun collectWithGuard(request: InputRequest, completion: BaseContinuation) {
        // a resumed continuation comes back with the sign bit of its label set
        val continuation: CollectWithGuardContinuation
        if (completion is CollectWithGuardContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            continuation = completion
            continuation.label -= Int.MIN_VALUE
        } else {
            continuation = CollectWithGuardContinuation(this, completion)
        }
        when (continuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(continuation.result)

                val action = ActionLambda(2, request, this)
                val block = SuspendLambdaTask(this, null, 4)

                // The label is set before the call, so a resume after suspending enters branch 1.
                continuation.label = 1
                val outcome = ComposeUtils.runScoped(
                    BlockLambda(
                        action,
                        pendingRef,
                        block,
                        null,
                        9
                    ),
                    continuation
                )
                if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                    return
                }
            }

            1 -> {
                ResultUtils.throwOnFailure(continuation.result)
            }

            else -> {
                LogUtils.stateError("call to 'resume' before 'invoke' with coroutine")
                return
            }
        }
        LogUtils.unreachable()
    }

    /**
     * Delegates to the wrapped collector, so this collector runs in that collector's context.
     */
    override fun scopeContext(): ContextChain {
        return collector.scopeContext()
    }
}
