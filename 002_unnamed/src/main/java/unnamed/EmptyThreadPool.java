/*
 * Holds a single shared instance that is built in the static initializer. It is wrapped in a
 * ThreadFactoryImpl stored as defaultExecutor, paired with a ThreadHandle named "Empty Thread"
 * whose two ids are -1, and counted once in ThreadCounter.count. close delegates to
 * CloseableScope.INSTANCE.
 */
package unnamed;

public final class EmptyThreadPool implements AutoCloseable {
    public static final EmptyThreadPool INSTANCE;
    public static ExecutorHolder defaultExecutor;
    public static final ThreadHandle emptyThread;
    public volatile boolean closed;
    public final Object lock;

    static {
        EmptyThreadPool emptyThreadPool = new EmptyThreadPool();
        INSTANCE = emptyThreadPool;
        ThreadFactoryImpl threadFactory = (ThreadFactoryImpl) (defaultExecutor = new ThreadFactoryImpl(emptyThreadPool));
        emptyThread = new ThreadHandle(-1L, -1L, "Empty Thread", threadFactory);
        ThreadCounter.count.incrementAndGet();
    }

    public EmptyThreadPool() {
        // Reading CloseableScope.INSTANCE forces CloseableScope's class initialization before the
        // pool finishes building.
        CloseableScope scope = CloseableScope.INSTANCE;
        this.lock = new Object();
    }

    @Override
    public final void close() {
        CloseableScope.INSTANCE.close();
    }
}
