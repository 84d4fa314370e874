/*
 * Continuation that records its resume result and label and then calls
 * WidgetCacheUpdater.scheduleHistoryUpdate again.
 */
package unnamed;

public final class SuspendContinuation20 extends ContinuationBase {
   public Ticket2 owner;
   public AppBase delegate;
   public Object result;
   public int label;
   public final WidgetCacheUpdater function;

   public SuspendContinuation20(WidgetCacheUpdater function, ContinuationBase completion) {
      this.function = function;
      super(completion);
   }

   @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and leaves the lower bits unchanged, before passing this
      // continuation back to the function.
      this.label |= Integer.MIN_VALUE;
      return this.function.scheduleHistoryUpdate(null, this);
   }
}
