/*
 * Reports the time left until a deadline on the System.nanoTime clock.
 */
package unnamed;

public final class DeadlineTimer
{
  public long deadlineNanos;
  
  public DeadlineTimer(MutationPolicies policies)
  {
    int i = 0xfffffffc ^ 0x2ec;
    NullChecks.checkNotNull(policies);
  }
  
  public final long remainingNanos()
  {
    // A passed deadline gives 0: deadline 100 and now 150 yields 0, not -50.
    return Math.max(0L, deadlineNanos - System.nanoTime());
  }
  
  public DeadlineTimer() {}
}
