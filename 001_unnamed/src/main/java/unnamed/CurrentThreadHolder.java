package unnamed;

/**
 * Per-thread holder for the current event loop. {@link #getCurrent()} lazily creates an event loop
 * bound to the current thread.
 */
public final class CurrentThreadHolder {
    public static final ThreadLocal<TaskEventLoop> threadLocal = new ThreadLocal<>();

    public static TaskEventLoop getCurrent() {
        TaskEventLoop eventLoop = threadLocal.get();
        // The first call on a thread creates and stores its loop. Later calls on that thread
        // return that same instance.
        if (eventLoop == null) {
            Thread currentThread = Thread.currentThread();
            eventLoop = new ThreadEventLoop(currentThread);
            threadLocal.set(eventLoop);
        }

        return eventLoop;
    }

}
