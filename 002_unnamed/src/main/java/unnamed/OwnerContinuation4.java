/*
 * Resumes ForegroundStateTracker.sync: invokeSuspend stores the result, sets the sign bit of label
 * to mark a resume, and calls sync again with false and this continuation.
 */
package unnamed;

public final class OwnerContinuation4 extends ContinuationBase {
   public Object result;
   public int label;
   public final ForegroundStateTracker owner;

   public OwnerContinuation4(ForegroundStateTracker owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
      int unused = -3 - 3;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sync(false, this);
   }
}
