/*
 * Mutable holder for one long value that code can update in place.
 */
package unnamed;

public final class LongHolder {
    public long timestamp;
}
