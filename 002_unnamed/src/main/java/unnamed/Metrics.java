/*
 * Plain mutable holder of public count, size and timing fields, all starting at zero.
 */
package unnamed;

public final class Metrics {
    public int count;
    public long elapsed;
    public int kind;
    public int level;
    public int offset;
    public long peak;
    public long average;
    public long start;
    public long end;
    public int retries;
    public long total;
    public int size;
    public long last;
}
