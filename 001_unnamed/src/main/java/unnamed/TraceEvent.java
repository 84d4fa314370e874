package unnamed;

import androidx.core.util.Pools;

/**
 * A progress line such as "3/10" posted on the app's event bus while app sizes are counted.
 * Events come from a small pool; the receiver hands each one back after reading its message.
 */
public final class TraceEvent {
    public static Pools.SynchronizedPool<TraceEvent> pool;
    public static StringBuilder sharedBuilder;
    public String message;

    /** Posts "done/total"; the shared builder is cleared and reused on each call. */
    public static synchronized void message(int done, int total) {
        StringBuilder builder = sharedBuilder;
        if (builder == null) {
            builder = new StringBuilder(32);
            sharedBuilder = builder;
        } else {
            builder.setLength(0);
        }
        builder.append(done).append('/').append(total);
        if (pool == null) {
            pool = new Pools.SynchronizedPool<>(4);
        }
        TraceEvent event = pool.acquire();
        if (event == null) {
            event = new TraceEvent();
        }
        event.message = builder.toString();
        EventBusHolder.bus.post(event);
    }

    /** Posts text as it is, e.g. the step the cleaner is trying. */
    public static synchronized void append(String text) {
        if (pool == null) {
            pool = new Pools.SynchronizedPool<>(4);
        }
        TraceEvent event = pool.acquire();
        if (event == null) {
            event = new TraceEvent();
        }
        event.message = text;
        EventBusHolder.bus.post(event);
    }
}
