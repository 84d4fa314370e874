/*
 * Immutable pair of an int index and the long timestamp stored with it.
 */
package unnamed;

public final class TimestampedIndex {
    public final int index;
    public final long timestamp;

    public TimestampedIndex(int i, long timestamp) {
        index = i;
        this.timestamp = timestamp;
    }
}
