package unnamed;

public final class AwaitContinuation extends ContinuationBase {
   public StartupStage owner;
   public ChoreographerClock job;
   public int state;
   public Object result;

   public AwaitContinuation(Continuation3 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return ArrayChecks.awaitResult(null, null, this);
   }
}
