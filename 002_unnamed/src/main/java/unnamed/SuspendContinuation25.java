/*
 * Continuation for CacheCleaner2.waitForSettle: resuming stores the result, sets the sign bit of
 * label and calls waitForSettle again with a null context, 0L and this continuation.
 */
package unnamed;

import android.content.Context;

public final class SuspendContinuation25 extends ContinuationBase {
   public Object result;
   public Context L$1;
   public int label;
   public final CacheCleaner2 this$0;

   public SuspendContinuation25(CacheCleaner2 owner, ContinuationBase completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.waitForSettle((Context)null, 0L, this);
   }
}
