/*
 * Continuation for a suspended flow.collect call: on resume it stores the result, sets the sign
 * bit of collectState with Integer.MIN_VALUE, and calls flow.collect again with a null collector
 * and itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation3 extends ContinuationBase
{
   public final ForwardingFlow flow;

   public int collectState;

   public Object result;

   public FlowCollectContinuation3(ForwardingFlow flowVar, Continuation3 arg2) {
      super(arg2);
      this.flow = flowVar;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object r = $result;
      this.result = r;
      this.collectState |= Integer.MIN_VALUE;
      Object collected = this.flow.collect(null, this);
      return collected;
   }
}
