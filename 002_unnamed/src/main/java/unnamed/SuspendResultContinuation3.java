/*
 * Resumes PackageSizeCalculator.calculateSizes: invokeSuspend keeps the resumed value in
 * configChanges, sets the sign bit of label and calls calculateSizes again with null and this
 * continuation.
 */
package unnamed;

public final class SuspendResultContinuation3 extends ContinuationBase
{
   public Object configChanges;
   public int label;
   public final PackageSizeCalculator BaseImpl;
   public int resumeCount;

   public SuspendResultContinuation3(
      PackageSizeCalculator subclass, ContinuationBase _completion)
   {
      super(_completion);
      this.BaseImpl = subclass;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      this.configChanges = result;
      this.label |= Integer.MIN_VALUE;
      return this.BaseImpl.calculateSizes(null, this);
   }
}
