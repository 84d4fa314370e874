/*
 * Holds the resumable state of a collectHourlyStats call on its owner. The savedLong fields,
 * result and label persist between invocations, and each resume runs collectHourlyStats again with
 * this object as its continuation.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
   public long savedLong1;
   public long savedLong2;
   public long savedLong4;
   public long savedLong7;
   public Object result;
   public int label;
   public long savedLong6;
   public long savedLong5;
   public long savedLong3;
   public final CacheSizeCalculator owner;

   public SuspendStateMachine(CacheSizeCalculator owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int currentLabel = this.label;
      int flaggedLabel = Integer.MIN_VALUE | currentLabel;
      // Sets the sign bit while keeping the low bits, so label 2 becomes Integer.MIN_VALUE | 2,
      // before collectHourlyStats runs again.
      this.label = flaggedLabel;
      return this.owner.collectHourlyStats(0L, 0L, 0L, 0L, 0L, 0L, this);
   }
}
