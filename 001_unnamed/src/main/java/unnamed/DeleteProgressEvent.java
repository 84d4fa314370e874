package unnamed;

/**
 * Progress text of a delete run, posted on the shared bus and reused through a pool.
 */
public final class DeleteProgressEvent {
    public static ObjectPool<DeleteProgressEvent> pool;
    public String message;
}
