/*
 * Value object that pairs a clock with a map of per-priority settings. It computes how long to
 * wait before the next attempt, growing the wait by powers of 3 with each attempt. Equality,
 * hashing and the string form all come from the two fields.
 */
package unnamed;

import java.util.HashMap;

public final class cuh {
    public final PrefetchUtils clock;
    public final HashMap values;

    public cuh(final PrefetchUtils clock, final HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof cuh) {
            final cuh schedulerConfig = (cuh)o;
            return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.clock.hashCode() ^ 0xF4243) * 1000003 ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }

    public final long computeDelay(final imo priority, final long n, final int n2, final boolean b) {
        // This is the remaining time until the requested moment, according to the clock. It acts
        // as a floor on the result.
        final long n3 = n - this.clock.currentTimeMillisOrElapsed();
        // A priority missing from the map yields null, and the configValue accesses that follow
        // throw NullPointerException.
        final htm configValue = (htm)this.values.get((Object)priority);
        long delta;
        if (b) {
            delta = 1L;
        }
        else {
            // When b is set, the base delta becomes 1 instead of the configured value.
            // maxAllowedDelay still comes from the config.
            delta = configValue.delta;
        }
        final int n4 = n2 - 1;
        long n5 = delta;
        if (delta <= 1L) {
            // The base used inside the logarithm is at least 2, so a delta of 0 or 1 still gives a
            // positive logarithm once n4 is 1 or more.
            n5 = 2L;
        }
        // With n2 = 1, n4 is 0 and the log is negative infinity. The ratio is then -0.0, so the
        // factor is 1.
        final double max = Math.max(1.0, 9.210340371976184 / Math.log(n5 * n4));
        // Example: delta 1000, n2 = 1, a remaining time of 0 and a cap of 60000 give 1 × 1000 × 1
        // = 1000. The result is raised to at least the remaining time, then capped at
        // maxAllowedDelay.
        return Math.min(Math.max((long)(Math.pow(3.0, n4) * delta * max), n3), configValue.maxAllowedDelay);
    }
}
