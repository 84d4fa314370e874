package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineHolder implements CoroutineScope {
    public static final CoroutineHolder INSTANCE = new CoroutineHolder();
    public static final NeverRetry scope = Continuations.emptyState();
    public static final CoroutineContext coroutineContext;
    public static final SynchronizedLazy singleThreadPool;
    public static final SynchronizedLazy dispatcherPool;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    static {
        // Scope work runs on the immediate main dispatcher, combined with scope.
        coroutineContext = CoroutineDispatchers.mainImmediateDispatcher.plus(scope);
        // Both pools are built lazily, once, on first access under a lock.
        singleThreadPool = new SynchronizedLazy(new PoolInitializer(2));
        dispatcherPool = new SynchronizedLazy(new DispatcherInitializer(1));
    }
}
