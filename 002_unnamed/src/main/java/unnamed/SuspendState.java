/*
 * Holds the state of a suspended call into DialogHelpers.resume: its arguments, contexts, step
 * label and latest result.
 */
package unnamed;

public final class SuspendState extends ContinuationBase {
   public Object firstArg;
   public CoroutineContext2 context;
   public int label;
   public Object result;
   public Object secondArg;
   public CoroutineContext2 savedContext;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, then re-enters resume with null arguments and this frame.
      this.label |= 0x80000000;
      return DialogHelpers.resume(null, null, null, null, this);
   }

   public SuspendState(Continuation3 completion) {
      super(completion);
   }
}
