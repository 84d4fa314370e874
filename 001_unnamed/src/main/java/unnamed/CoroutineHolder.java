/*
 * Singleton coroutine scope tied to the main immediate dispatcher under a supervisor job, plus two
 * pools that are built lazily on first access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineHolder implements CoroutineScope {
    public static final CoroutineHolder INSTANCE = new CoroutineHolder();
    /**
     * With a supervisor job, one failed child does not cancel its siblings or the scope.
     */
    public static final CompletableJob scope = SupervisorKt.SupervisorJob(null);
    public static final CoroutineContext coroutineContext;
    public static final Lazy singleThreadPool;
    public static final Lazy dispatcherPool;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    static {
        // This depends on scope being set first, which holds because static field initialisers and
        // static blocks run in textual order.
        coroutineContext = CoroutineDispatchers.mainImmediateDispatcher.plus(scope);
        singleThreadPool = LazyKt.lazy(new PoolInitializer(2));
        dispatcherPool = LazyKt.lazy(new DispatcherInitializer(1));
    }
}
