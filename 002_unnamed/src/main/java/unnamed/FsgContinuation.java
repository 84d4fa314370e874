/*
 * Resumes BaseAppSelectWnd.load from a saved state: invokeSuspend stores the resumed value, sets
 * the top bit of label and re-enters load with this same frame.
 */
package unnamed;

public final class FsgContinuation
      extends ContinuationBase {
   public Object result;

   public int label;

   public final BaseAppSelectWnd owner;

   public FsgContinuation(BaseAppSelectWnd owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      AppOptionKey[] viewProperties = BaseAppSelectWnd.viewProperties;
      return owner.load(this);
   }
}
