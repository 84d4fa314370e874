/*
 * A mutable record of work fields, together with a shared PLACEHOLDER settings object and a
 * per-thread CURRENT slot.
 */
package unnamed;

public final class WorkRecord {
    public static final CleanerSettings PLACEHOLDER = new CleanerSettings((byte) 23);
    /**
     * Each thread sees its own value, which starts as null.
     */
    public static final ThreadLocal CURRENT = new ThreadLocal();
    public FontFamily2 inputMerger;
    public long periodStart;
    public long intervalDuration;
    public TextDirectionType backoffPolicy;
    public String workerClassName;
    public long initialDelay;
    public FontStyle2 constraints;
    public FontWeight networkType;
    public long backoffDelay;
}
