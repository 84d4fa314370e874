/*
 * Saves a suspended AsyncUtils.runSuspendingQuery call, holding its scope, receiver, two flags and
 * the last resumed value. invokeSuspend stores that value, sets the top bit of label and re-enters
 * the query with this frame.
 */
package unnamed;

public final class TextInputContinuation extends ContinuationBase {
   public int label;

   public boolean flag;
   public boolean started;

   public CacheStore scope;
   public Object result;
   public UnaryFunction receiver;

   public TextInputContinuation(SuspendCallback continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= 0x80000000;
      return AsyncUtils.runSuspendingQuery(this, null, false, false, null);
   }
}
