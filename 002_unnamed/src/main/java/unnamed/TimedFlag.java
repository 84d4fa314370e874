/*
 * A BaseSpec carrying a final timestamp and a final active flag.
 */
package unnamed;

public final class TimedFlag extends BaseSpec {

    public final long timestamp;
    public final boolean isActive;

    public TimedFlag(long timestamp, boolean isActive) {

        this.timestamp = timestamp;
        this.isActive = isActive;
    }
}
