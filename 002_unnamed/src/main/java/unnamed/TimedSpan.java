/*
 * Immutable value holding an IntRect source, an AppStorage policy, and start and end times, all
 * stored as passed with no check on their order.
 */
package unnamed;

public final class TimedSpan {
    public final IntRect source;
    public final long startTime;
    public final long endTime;
    public final AppStorage policy;

    public TimedSpan(long startTime, long endTime, IntRect bitmapPool, AppStorage loadEventListener) {
        this.source = bitmapPool;
        this.startTime = startTime;
        this.endTime = endTime;
        this.policy = loadEventListener;
    }
}
