/*
 * Immutable value holding a start time, an end time and an enabled flag; the constructor never
 * checks that start comes before end.
 */
package unnamed;

public final class TimeRange {
    public final long startTime;
    public final long endTime;
    public final boolean isEnabled;

    public TimeRange(final long startTime, final long endTime, final boolean isEnabled) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isEnabled = isEnabled;
    }
}
