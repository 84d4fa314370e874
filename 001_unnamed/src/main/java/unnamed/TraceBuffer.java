package unnamed;

/**
 * A progress line posted on the event bus (the cleaners' status text). Receivers hand the object
 * back to the pool once they have read the message.
 */
public final class TraceBuffer {
    public String message;
    public static ObjectPool<TraceBuffer> pool;

    /**
     * Reuses a pooled message when one is free, otherwise makes a new one, and posts the text.
     */
    public static void append(String text) {
        // The pool is created lazily, on the first post.
        if (pool == null) {
            pool = new ObjectPool<>();
        }
        TraceBuffer msg = pool.acquire();
        if (msg == null) {
            msg = new TraceBuffer();
        }
        msg.message = text;
        EventBusHolder.bus.post(msg);
    }
}
