/*
 * Saves the resumed result and sets the sign bit of label to mark a resume, then re-enters
 * ChangeTracker.execute with this continuation.
 */
package unnamed;

public final class MeasureContinuation extends ContinuationBase {
   public int label;
   public Object result;

   public MeasureContinuation(Continuation3 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ChangeTracker.execute(null, 0, null, this);
   }
}
