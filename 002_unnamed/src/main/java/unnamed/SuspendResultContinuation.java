/*
 * Continuation for AnimationSpecs2.animateTo: on resume it stores the incoming value, flags
 * resumeState, and calls animateTo again, passing itself.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationBase {

   /**
    * Only the high bit is set on resume; the lower bits are left unchanged.
    */
   public int resumeState;
   public Object result;


   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.resumeState |= Integer.MIN_VALUE;
      return AnimationSpecs2.animateTo(null, 0.0F, null, null, this);
   }

   public SuspendResultContinuation(Continuation3 completion) {
      super(completion);
   }
}
