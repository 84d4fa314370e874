/*
 * Continuation for a suspending call on the owner. On resume it saves the result, sets the sign
 * bit of resumeState, and calls updateAppGroupId again, passing itself.
 */
package unnamed;

public final class ResumableCallback extends ContinuationBase {
   public long savedOffset;
   public int resumeState;
   public Object result;
   public final WidgetFindAppsStore owner;

   public ResumableCallback(WidgetFindAppsStore owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeState |= Integer.MIN_VALUE;
      return this.owner.updateAppGroupId(0L, this);
   }
}
