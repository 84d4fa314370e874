/*
 * Holds the saved state of a suspended await call: each resume stores the result, marks the state
 * word and re-enters ArrayChecks.awaitResult with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
   public StartupStage owner;
   public ChoreographerClock job;
   public int state;
   public Object result;

   public AwaitContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of state marks the frame as being resumed and leaves the lower bits
      // unchanged.
      this.state |= Integer.MIN_VALUE;
      return ArrayChecks.awaitResult(null, null, this);
   }
}
