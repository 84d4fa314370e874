/*
 * Posts an integer as decimal text on the shared event bus. It reuses a message from the pool when
 * acquire returns one and creates one otherwise.
 */
package unnamed;

public final class PooledIntMessage {
    public String text;
    public static ObjectPool<PooledIntMessage> pool;

    public static void postValue(int value) {
        // The pool is created lazily on the first post.
        if (pool == null) {
            pool = new ObjectPool<>();
        }
        PooledIntMessage msg = pool.acquire();
        if (msg == null) {
            msg = new PooledIntMessage();
        }
        msg.text = Integer.toString(value);
        EventBusHolder.bus.post(msg);
    }
}
