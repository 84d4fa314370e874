/*
 * Immutable pairing of a nullable Long value with the long timestamp recorded for it.
 */
package unnamed;

public final class Timestamped
{
    public final Long value;
    public final long timestamp;
    
    public Timestamped(final Long value, final long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
