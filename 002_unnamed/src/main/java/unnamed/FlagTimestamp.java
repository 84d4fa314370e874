/*
 * Plain mutable pair of a boolean flag and a long timestamp.
 */
package unnamed;

public final class FlagTimestamp {
    public boolean flag;
    public long timestamp;
}
