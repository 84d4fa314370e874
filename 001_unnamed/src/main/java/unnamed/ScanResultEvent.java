package unnamed;

/**
 * Progress text of a delete run, posted on the shared bus and reused through a pool.
 */
public final class ScanResultEvent {
    public static ObjectPool<ScanResultEvent> waiter;
    public String message;
}
