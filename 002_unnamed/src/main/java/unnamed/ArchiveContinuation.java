/*
 * Continuation state for CacheTask.runSuspend. Its fields keep the context, values and label
 * across suspension, and invokeSuspend re-enters runSuspend with this object and null arguments.
 */
package unnamed;

import android.content.Context;

public final class ArchiveContinuation extends ContinuationBase {
   public final CacheTask owner;
   public Context context;
   public int label;
   public Object savedValue;
   public Object result;
   public TaskState taskState;

   public ArchiveContinuation(CacheTask owner, ContinuationBase continuation) {
      this.owner = owner;
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CacheTask.runSuspend(this.owner, null, null, this);
   }
}
