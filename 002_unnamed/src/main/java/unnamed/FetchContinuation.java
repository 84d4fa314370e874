/*
 * Continuation for CacheCleaner2.fetch: resuming stores the result, sets the sign bit of label,
 * keeping its lower bits, and calls fetch again with a null context and this continuation.
 */
package unnamed;

import android.content.Context;

public final class FetchContinuation extends ContinuationBase {
   public Object result;
   public Context L$1;
   public int label;
   public final CacheCleaner2 this$0;

   public FetchContinuation(CacheCleaner2 owner, ContinuationBase completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetch((Context)null, this);
   }
}
