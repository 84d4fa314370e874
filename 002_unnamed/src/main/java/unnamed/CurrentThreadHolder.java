/*
 * Gives each thread one lazily created event loop, kept in a thread-local; the first call on a
 * thread wraps that thread in a ThreadHolder.
 */
package unnamed;

public abstract class CurrentThreadHolder {
    /**
     * One entry per thread, set on first call to current() and never cleared here.
     */
    public static final ThreadLocal<EventLoopBase> threadLocalHolder = new ThreadLocal<>();

    public static EventLoopBase current() {
        EventLoopBase eventLoopBase = (EventLoopBase) threadLocalHolder.get();
        if (eventLoopBase == null) {
            eventLoopBase = new ThreadHolder(Thread.currentThread());
            threadLocalHolder.set(eventLoopBase);
        }
        return eventLoopBase;
    }
}
