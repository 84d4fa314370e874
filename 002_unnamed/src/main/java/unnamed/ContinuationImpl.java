/*
 * Holds the state of a suspended getActiveWorkInfo call: on resumption it stores the result, sets
 * the top bit of label and calls getActiveWorkInfo again with itself.
 */
package unnamed;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public final WorkSchedulerHelper owner;
   public int label;
   public Object result;
   public WorkSchedulerHelper function;

   public ContinuationImpl(WorkSchedulerHelper helper, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.owner = helper;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
       this.result = result;
       this.label |= 0x80000000;
       return this.owner.getActiveWorkInfo(null, null, this);
   }
}
