package unnamed;

/**
 * Keeps the locals of a suspended removal so it can continue after resuming.
 */
public final class SuspendRemovalState extends BaseContinuation {
	public RemovalTarget target;
	public String key;
	public String[] args;
	public int index;
	public int count;
	public Object result;
	public int label;
	public final RemovalOwner owner;

	public SuspendRemovalState(RemovalOwner owner, BaseContinuation parent) {
		super(parent);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks this state as resumed before re-entering remove.
		this.label |= Integer.MIN_VALUE;
		return RemovalOwner.remove(this.owner, null, 0, this);
	}
}
