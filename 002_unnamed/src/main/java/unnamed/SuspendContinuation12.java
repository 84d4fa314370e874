/*
 * Continuation state for a suspending call on CacheCheckerScheduler. Its fields keep the call's
 * locals across suspension, and invokeSuspend resumes by calling schedule again with this object.
 */
package unnamed;

import android.content.Context;

public final class SuspendContinuation12 extends ContinuationBase {
   public SchedulerState savedState;
   public final CacheCheckerScheduler owner;
   public Context context;
   public Object result;
   public int label;
   public boolean savedFlag;

   public SuspendContinuation12(CacheCheckerScheduler owner, ContinuationBase continuation) {
      this.owner = owner;
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before calling schedule again with the stored result.
      this.label |= Integer.MIN_VALUE;
      return this.owner.schedule(null, false, this);
   }
}
