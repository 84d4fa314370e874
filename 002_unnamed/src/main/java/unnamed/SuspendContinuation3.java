/*
 * Resumes a suspended awaitSuspend call: it stores the incoming result and sets the sign bit of
 * label before re-entering owner.awaitSuspend with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
   public final Awaiter owner;
   public int label;
   public Object result;

   public SuspendContinuation3(Awaiter owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in the sign bit leaves the low bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitSuspend(this);
   }
}
