package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Pairs a Table with a coroutine scope. The scope's context joins one static
 * SilentExceptionHandler, which every instance shares, with the main dispatcher, a scope element
 * and a new FailureHandler.
 */
public final class ScopedRepository {
    public static final SilentExceptionHandler CONTEXT;
    public final Table repository;
    public final CoroutineScope scope;

    static {
        CoroutineContext.Key adUtils = CoroutineExceptionHandler.Key;
        CONTEXT = new SilentExceptionHandler(adUtils);
    }

    public ScopedRepository(Table table) {
        this.repository = table;
        this.scope = CoroutineScopeKt.CoroutineScope(CONTEXT.plus(MainDispatcherHolder.DISPATCHER).plus(ScopeContextDefaults.ELEMENT).plus(new FailureHandler(null)));
    }
}
