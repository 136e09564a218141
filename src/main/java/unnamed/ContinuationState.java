package unnamed;

public final class ContinuationState extends BaseContinuation {
	public Request request;
	public Session session;
	public SessionState sessionState;
	public Object result;
	public int label;

	public ContinuationState(ContinuationHandle parent) {
		super(parent);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks this state as resumed, so execute picks it up again.
		this.label |= Integer.MIN_VALUE;
		return SuspendFunctions.execute(null, 0L, this);
	}
}
