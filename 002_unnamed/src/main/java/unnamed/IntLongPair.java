/*
 * Immutable pair that holds an int count and a long time in milliseconds.
 */
package unnamed;

public final class IntLongPair {

    public final int count;

    public final long timeMillis;

    public IntLongPair(int count, long timeMillis) {
        this.count = count;
        this.timeMillis = timeMillis;
    }
}
