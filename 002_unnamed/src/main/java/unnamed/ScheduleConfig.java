/*
 * Holds an immutable schedule made of two id strings, four non-negative durations, an unchecked
 * maxAge, three optional bounds and an optional enabled flag. The with-methods copy every field
 * except the ones they replace, so each copy passes through the same constructor checks.
 */
package unnamed;

public final class ScheduleConfig {
   public final String primaryId;
   public final String secondaryId;
   public final long delayMs;
   public final long windowMs;
   public final long intervalMs;
   public final long maxAge;
   public final long retryDelayMs;
   public final Long minValue;
   public final Long maxValue;
   public final Long stepValue;
   public final Boolean enabled;

   public ScheduleConfig(String primaryId, String secondaryId, long delayMs, long windowMs, long intervalMs, long maxAge, long retryDelayMs, Long minValue, Long maxValue, Long stepValue, Boolean enabled) {
      ArgumentChecks.checkString(primaryId);
      ArgumentChecks.checkString(secondaryId);
      // maxAge is the only long left unchecked, so it may be negative, and the boxed fields may be
      // null.
      ArgumentChecks.checkArgument(delayMs >= 0L);
      ArgumentChecks.checkArgument(windowMs >= 0L);
      ArgumentChecks.checkArgument(intervalMs >= 0L);
      ArgumentChecks.checkArgument(retryDelayMs >= 0L);
      this.primaryId = primaryId;
      this.secondaryId = secondaryId;
      this.delayMs = delayMs;
      this.windowMs = windowMs;
      this.intervalMs = intervalMs;
      this.maxAge = maxAge;
      this.retryDelayMs = retryDelayMs;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.stepValue = stepValue;
      this.enabled = enabled;
   }

   public final ScheduleConfig withMaxAge(long maxAge) {
      long window = this.windowMs;
      long interval = this.intervalMs;
      // Building through the constructor means the ids and durations are checked again on every
      // copy.
      return new ScheduleConfig(this.primaryId, this.secondaryId, this.delayMs, window, interval, maxAge, this.retryDelayMs, this.minValue, this.maxValue, this.stepValue, this.enabled);
   }

   public final ScheduleConfig withBounds(Long maxValue, Long stepValue, Boolean enabled) {
      // minValue is kept from this instance, and only the upper bound, step and enabled flag
      // change.
      return new ScheduleConfig(this.primaryId, this.secondaryId, this.delayMs, this.windowMs, this.intervalMs, this.maxAge, this.retryDelayMs, this.minValue, maxValue, stepValue, enabled);
   }
}
