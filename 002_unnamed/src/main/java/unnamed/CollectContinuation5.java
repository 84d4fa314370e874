/*
 * Keeps the state of one suspended MappedFlow.collect call: invokeSuspend stores the resumed
 * result, sets the sign bit of label and calls collect again with this object.
 */
package unnamed;

public final class CollectContinuation5 extends ContinuationBase {
   public Object result;
   public int label;
   public final MappedFlow flow;

   public CollectContinuation5(MappedFlow flow, Continuation3 completion) {
      super(completion);
      this.flow = flow;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
