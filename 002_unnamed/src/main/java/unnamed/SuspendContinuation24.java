/*
 * Continuation that re-enters CacheSizeCalculator.recordCacheSize when resumed, keeping the resume
 * result and state bits on itself. The long and byte fields are held on the instance between
 * calls.
 */
package unnamed;

public final class SuspendContinuation24
    extends ContinuationBase {
  public Object result;
  public int stateBits;
  public final CacheSizeCalculator owner;
  public long startTime;
  public long endTime;
  public long timestamp;
  public long duration;
  public long elapsedMillis;
  public long deadline;
  public byte flags;

  public SuspendContinuation24(CacheSizeCalculator owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call
    stateBits |= Integer.MIN_VALUE;
    // Passes zeros with this continuation as the last argument and returns the owner's result
    // straight back to the caller.
    return owner.recordCacheSize(0, 0L, 0L, 0L, 0L, 0L, 0L, this);
  }
}
