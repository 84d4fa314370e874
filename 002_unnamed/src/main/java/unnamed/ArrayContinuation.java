/*
 * Resume state for TaskSubmission.submit, with an int array kept alongside label. invokeSuspend
 * stores the result, sets the sign bit of label and calls submit again with this continuation.
 */
package unnamed;

public final class ArrayContinuation extends ContinuationBase {
   public Object result;
   public int[] values;
   public int label;
   public final TaskSubmission owner;

   public ArrayContinuation(TaskSubmission owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
      int unused = 262153 + 11506;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.submit(null, this);
   }
}
