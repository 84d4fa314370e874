/*
 * Immutable group of six nanosecond time counters, with EMPTY holding all zeros.
 */
package unnamed;

public final class TimeCounters {
    public static final TimeCounters EMPTY;
    public final long blockedNanos;
    public final long cpuNanos;
    public final long elapsedNanos;
    public final long idleNanos;
    public final long sleepNanos;
    public final long waitNanos;

    static {
        TimeCounters timeCounters = new TimeCounters(0L, 0L, 0L, 0L, 0L, 0L);
        EMPTY = timeCounters;
    }

    /**
     * Arguments run elapsed, idle, cpu, wait, blocked, sleep, unlike field declaration order; all
     * being long, a misordered call still compiles.
     */
    public TimeCounters(long elapsedNanos, long idleNanos, long cpuNanos, long waitNanos, long blockedNanos, long sleepNanos) {
        this.elapsedNanos = elapsedNanos;
        this.idleNanos = idleNanos;
        this.cpuNanos = cpuNanos;
        this.waitNanos = waitNanos;
        this.blockedNanos = blockedNanos;
        this.sleepNanos = sleepNanos;
    }
}
