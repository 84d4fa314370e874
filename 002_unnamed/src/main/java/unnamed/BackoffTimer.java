/*
 * Computes retry times with exponential backoff. A flag-configured initial delay is doubled once
 * for each attempt after the first and capped at a flag-configured maximum. The result is an
 * absolute wall-clock time. The constructor starts at attempt 1 and stores its first due time in
 * nextTime.
 */
package unnamed;

public final class BackoffTimer {
   public final MeasurementComponent store;
   public int attempt;
   public long nextTime;

   public BackoffTimer(MeasurementComponent store) {
      this.store = store;
      this.attempt = 1;
      // With attempt 1 the loop does not run, so the first due time is now plus the initial delay,
      // or plus the maximum if that is smaller.
      this.nextTime = this.computeNextAttemptTime();
   }

   public final long computeNextAttemptTime() {
      MeasurementComponent store = this.store;
      Preconditions6.checkNotNull(store);
      long delay = (Long) MeasurementFlags.INITIAL_BACKOFF_MILLIS.get(null);
      long maxDelay = (Long) MeasurementFlags.MAX_BACKOFF_MILLIS.get(null);

      // Double the delay for every earlier attempt, capped at the maximum (also on overflow)
      for (int i = 1; i < this.attempt; ++i) {
         delay <<= 1;
         if (delay >= maxDelay || delay < 0L) {
            delay = maxDelay;
            break;
         }
      }

      store.getClock().getClass();
      // Example: initial 1000, maximum 60000, attempt 3 doubles twice to 4000, so the result is
      // now plus 4000 ms.
      return System.currentTimeMillis() + Math.min(delay, maxDelay);
   }
}
