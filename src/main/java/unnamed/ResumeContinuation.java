package unnamed;

public final class ResumeContinuation extends BaseContinuation {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the result, flag the resume and re-enter the suspending call.
        this.result = result;
        // The OR sets only the sign bit of label and keeps its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        // The call's own answer: its final value, or COROUTINE_SUSPENDED when the result comes
        // later through this continuation.
        return SuspendingSteps.run(null, null, this);
    }

    public ResumeContinuation(ContinuationHandle completion) {
        super(completion);
    }
}
