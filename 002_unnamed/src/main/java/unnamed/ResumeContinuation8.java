/*
 * Resumes a suspended call by storing the incoming result, setting the top bit of label and
 * re-entering Defaults13.execute with itself, which carries receiver and state across.
 */
package unnamed;

public final class ResumeContinuation8 extends ContinuationBase {
   public SuspendTarget receiver;
   public ErrorHolder2 state;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return Defaults13.execute(null, this);
   }

   public ResumeContinuation8(Continuation2 completion) {
      super(completion);
   }
}
