/*
 * Pairs a long timestamp with a ValueHolder, both final and set once in the constructor.
 */
package unnamed;

public final class TimedValue {
    public final long timestamp;
    public final ValueHolder value;

    public TimedValue(long timestamp, ValueHolder value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
