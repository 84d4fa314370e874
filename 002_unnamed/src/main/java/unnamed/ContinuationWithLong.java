/*
 * Continuation frame for ActionHolder.await: on resume it stores the result, sets the top bit of
 * state and calls await again, passing two zero longs and itself.
 */
package unnamed;

public final class ContinuationWithLong extends ContinuationBase {
   public Object result;
   public long startTime;
   public int state;
   public final ActionHolder owner;

   public ContinuationWithLong(ActionHolder owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.await(0L, 0L, this);
   }
}
