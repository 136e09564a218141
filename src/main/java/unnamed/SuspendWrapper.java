package unnamed;

/**
 * Continuation for the owner's load. The label and saved fields persist across suspension.
 */
public final class SuspendWrapper extends BaseContinuation {
   public AsyncSource savedSource;
   public long savedTime;
   public Object result;
   public int label;
   public final AsyncSource owner;

   public SuspendWrapper(AsyncSource owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as resumed so the owner continues its state machine.
      this.label |= Integer.MIN_VALUE;
      // Resumes by re-entering load with 0 and null, passing this object as the continuation.
      return this.owner.load(0L, null, this);
   }
}
