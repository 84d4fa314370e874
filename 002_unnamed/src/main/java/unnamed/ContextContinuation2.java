/*
 * Continuation state for CacheWidgetHelper.buildSnapshotResult, whose fields context, savedInt and
 * label hold values across a suspension. invokeSuspend records the result, sets the sign bit of
 * label as a resume marker, and calls back into the owner.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation2 extends ContinuationBase {
   public Context context;
   public int savedInt;
   public Object result;
   public int label;
   public final CacheWidgetHelper owner;

   public ContextContinuation2(CacheWidgetHelper owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.buildSnapshotResult(null, 0, this);
   }
}
