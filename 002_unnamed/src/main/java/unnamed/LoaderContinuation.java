/*
 * Resumes a suspended load by storing the incoming result, setting the top bit of label and
 * calling owner.load again with itself, which keeps key across the call.
 */
package unnamed;

public final class LoaderContinuation extends ContinuationBase {
   public Object result;
   public String key;
   public int label;
   public final Logger7 owner;

   public LoaderContinuation(Logger7 owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
      int filler = -453028220 - (6 ^ 0xffffbd45);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
