/*
 * Resumes FlingHandler.onFling: it stores the resumed value, sets the top bit of label and
 * re-enters onFling with both long arguments zero and this frame.
 */
package unnamed;

public final class EwmContinuation
      extends ContinuationBase {
   public Object result;

   public int label;

   public final FlingHandler owner;

   public EwmContinuation(FlingHandler owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return owner.onFling(0L, 0L, this);
   }
}
