/*
 * Value object holding a clock and a per-priority map of config values, with equality, hashing and
 * text over both. computeDelay turns a target time and an attempt count into a backoff delay. It
 * uses the value for the given priority, and that priority must have an entry in the map.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
   public final AdsPrefetchHelper clock;
   public final HashMap values;

   public SchedulerConfig(final AdsPrefetchHelper clock, final HashMap values) {
      this.clock = clock;
      this.values = values;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof SchedulerConfig) {
            SchedulerConfig config = (SchedulerConfig) other;
            if (this.clock.equals(config.clock) && this.values.equals(config.values)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Each field's hash is mixed with the constant 1000003.
      return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
   }

   @Override
   public final String toString() {
      return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
   }

   public final long computeDelay(final TaskPriority priority, final long targetTime, final int attempt, final boolean useUnitDelta) {
      // The time left until the target can be negative if the target has already passed.
      long remaining = targetTime - this.clock.currentTime();
      ConfigValue value = (ConfigValue) this.values.get(priority);
      long delta;
      if (useUnitDelta) {
         delta = 1L;
      } else {
         delta = value.delta;
      }

      int previousAttempts = attempt - 1;
      // 9.210340371976184 is ln(10000)
      double factor = Math.max(1.0, 9.210340371976184 / Math.log((delta > 1L ? delta : 2L) * previousAttempts));
      // For the delta 100, attempt 3 case, 9 * 100 * 1.74 gives about 1564. That is raised to the
      // remaining time if smaller, then capped at the priority's maxDelay.
      return Math.min(Math.max((long) (Math.pow(3.0, previousAttempts) * delta * factor), remaining), value.maxDelay);
   }
}
