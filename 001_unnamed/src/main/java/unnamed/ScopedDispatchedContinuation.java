/*
 * Continuation wrapper that keeps thread-context elements in step when a coroutine resumes without
 * dispatch. The constructor records a context and its saved thread state in a thread local.
 * resumeUnconfined restores any recorded state, enters the scope around resumeWith and restores
 * afterwards. leaveUndispatched and onCancelled clear the record.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class ScopedDispatchedContinuation<T> extends ContinuationWrapper<T> {
    /**
     * Per-thread pair of context and saved state; threadLocalIsSet shows whether it was ever
     * filled, so the ThreadLocal is read only after first use.
     */
    public final ThreadLocal<KeyValueEntry<CoroutineContext, Object>> contextHolder = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;


    public ScopedDispatchedContinuation(Continuation continuation2, CoroutineContext coroutineContext) {
        // ContextKey.key is added when absent, so this continuation's context always contains it.
        super(continuation2, coroutineContext.get(ContextKey.key) == null ? coroutineContext.plus(ContextKey.key) : coroutineContext);

        // When the wrapped continuation's interceptor is a DispatchedMarker, no thread state is
        // recorded here.
        if (continuation2.getContext().get(InterceptorKeys.Key.key) instanceof DispatchedMarker) {
            return;
        }
        // The state from saveThreadState is restored at once and stored with the context, so
        // restoreContextIfSet can apply it again later.
        Object stateFromContext = ThreadContexts.saveThreadState(coroutineContext, null);
        ThreadContexts.restoreThreadState(coroutineContext, stateFromContext);
        updateThreadContext(coroutineContext, stateFromContext);
    }

    public final void updateThreadContext(CoroutineContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new KeyValueEntry<>(coroutineContext, obj));
    }

    public final boolean leaveUndispatched() {
        // Returns false only when the thread local was used and is now empty, meaning
        // restoreContextIfSet already ran on this thread; the caller then skips its own restore.
        boolean z = this.threadLocalIsSet && this.contextHolder.get() == null;
        // The entry is cleared either way, so nothing lingers on the thread.
        this.contextHolder.remove();
        return !z;
    }

    @Override
    public final void resumeUnconfined(Object obj) {
        // Any recorded state is restored first, before the resumed code runs.
        restoreContextIfSet();
        Object wrapFailure = FailureResultMapper.wrapFailure(obj);
        Continuation continuation2 = this.continuation;
        CoroutineContext context = continuation2.getContext();
        ScopedDispatchedContinuation undispatched = null;
        Object saveThreadState = ThreadContexts.saveThreadState(context, null);
        // The NO_THREAD_ELEMENTS_MARKER result means there are no thread elements, so no scope is
        // entered and undispatched stays null.
        if (saveThreadState != ThreadContexts.NO_THREAD_ELEMENTS_MARKER) {
            undispatched = ScopedContextHelper.enterScope(continuation2, context, saveThreadState);
        }
        try {
            continuation2.resumeWith(wrapFailure);
            Unit unit = Unit.INSTANCE;
        } finally {
            // The finally block restores thread state even if resumeWith throws, unless
            // leaveUndispatched reports that restoration already happened.
            if (undispatched == null || undispatched.leaveUndispatched()) {
                ThreadContexts.restoreThreadState(context, saveThreadState);
            }
        }
    }

    public final void restoreContextIfSet() {
        if (this.threadLocalIsSet) {
            KeyValueEntry entry = this.contextHolder.get();
            if (entry != null) {
                ThreadContexts.restoreThreadState((CoroutineContext) entry.key, entry.value);
            }
            // The entry is removed after restoring, so a second call restores nothing.
            this.contextHolder.remove();
        }
    }

    @Override
    public final void onCancelled() {
        // Cancellation also restores any recorded state.
        restoreContextIfSet();
    }
}
