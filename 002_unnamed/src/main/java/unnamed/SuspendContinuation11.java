/*
 * Carries the state of one suspended updateData call on DataInitializer so that it can resume: the
 * L$ fields hold spilled locals and label holds the resume point.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendContinuation11 extends ContinuationBase {
   public DataSnapshot L$0;
   public Object result;
   public DataLock L$1;
   public int label;
   public Object L$2;
   public Serializable L$3;
   public DataTransform L$4;
   public final DataInitializer this$0;

   public SuspendContinuation11(DataInitializer var1, ContinuationBase completion) {
      super(completion);
      this.this$0 = var1;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label before re-entering updateData with a null first argument.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updateData(null, this);
   }
}
