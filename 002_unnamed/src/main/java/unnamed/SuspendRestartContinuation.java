/*
 * A continuation that records the value it resumes with and re-enters runAndCatchAbort with
 * itself. Its fields keep the flow and state flags across suspensions.
 */
package unnamed;

public final class SuspendRestartContinuation extends ContinuationBase {
   public Object result;
   public FlowHandle flow;
   public int stateFlags;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of stateFlags before the callee reads it together with result.
      this.stateFlags |= Integer.MIN_VALUE;
      return WidgetActionUtils.runAndCatchAbort(null, null, this);
   }

   public SuspendRestartContinuation(Continuation3 completion) {
      super(completion);
   }
}
