/*
 * Pairs a frame-state handle with a long timestamp and has no behaviour.
 */
package unnamed;

public final class TimedFrame extends Preconditions4 {
    public LockHandle frameState;
    public long timestamp;
}
