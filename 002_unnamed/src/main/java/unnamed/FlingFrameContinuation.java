/*
 * Continuation for FlingAnimation.doAnimationFrame: resuming stores the result, sets the high bit
 * of state, and calls the frame method again with time 0 and this continuation.
 */
package unnamed;

public final class FlingFrameContinuation extends ContinuationBase {
   public LongRef callerContext;

   public Object result;
   public int state;


   public final FlingAnimation owner;

   public FlingFrameContinuation(FlingAnimation owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      Object frameResult = this.owner.doAnimationFrame(0L, this);
      return frameResult;
   }
}
