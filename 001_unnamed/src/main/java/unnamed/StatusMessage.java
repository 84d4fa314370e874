package unnamed;

/**
 * Progress of the scan for folders left by uninstalled apps: the running count as text, posted
 * on the shared bus and reused through a pool.
 */
public final class StatusMessage {
    public static ObjectPool<StatusMessage> pool;
    public String text;
}
