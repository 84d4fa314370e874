/*
 * Lazily builds one CancellableJob context from baseContext and caches it in the volatile
 * cachedContext, guarded by a lock on this object. provide returns the cached context or builds
 * one. start and stop both run installContext. That call stores EMPTY_CONTEXT when nothing is
 * cached yet and otherwise cancels the cached context, so a provide after it gets a context whose
 * job is already cancelled.
 */
package unnamed;

public final class LazyCoroutineContext
    implements ResultProvider, efx
{
    public static final ContextMarker EMPTY_CONTEXT = new ContextMarker((byte) 0);
    public volatile CancellableJob cachedContext;
    public final CancellableJob baseContext;
    public final LazyCoroutineContext lock;

    public LazyCoroutineContext(CancellableJob Context)
    {
        super();
        baseContext = Context;
        lock = this;
    }

    public final void installContext()
    {
        synchronized (lock)
        {
            // A second call before any provide finds EMPTY_CONTEXT here, not null, and so passes
            // the marker to cancelWith.
            if (cachedContext == null)
            {
                cachedContext = EMPTY_CONTEXT;
            } else
            {
                CoroutineDelayer.cancelWith(cachedContext, new ContextCancelledException());
            }
            return;
        }
    }

    @Override
    public final void release()
    {
    }

    @Override
    public final CancellableJob provide()
    {
        // Unlocked read of the volatile field; the EMPTY_CONTEXT marker falls through so the
        // cancelled variant is built under the lock.
        CancellableJob current = cachedContext;
        if (current != null && current != EMPTY_CONTEXT)
        {
            return current;
        }        
        CoroutineElement coroutineelement = (CoroutineElement)baseContext.get(CoroutineElement.Key);
        CancellableJob coroutineelement1;
        if (coroutineelement != null)
        {
            coroutineelement1 = new ElementContext(coroutineelement, this);
        } else
        {
            coroutineelement1 = fpl.ギ;
        }
        CancellableJob context;
        synchronized (lock)
        {
            // Re-read under the lock: a context that another thread cached after the fast path is
            // kept and returned unchanged.
            context = cachedContext;
            if (context == null)
            {
                context = baseContext.plus(new JobContext((CoroutineJob)baseContext.get(ContextKeys.JOB))).plus(fpl.ギ).plus(coroutineelement1);
            } else
            if (context == EMPTY_CONTEXT)
            {
                // The scope was already left: hand out a context whose job is already cancelled.
                JobContext deferredcoroutine = new JobContext((CoroutineJob)baseContext.get(ContextKeys.JOB));
                deferredcoroutine.completeExceptionally(new ContextCancelledException());
                context = baseContext.plus(deferredcoroutine).plus(fpl.ギ).plus(coroutineelement1);
            }
            cachedContext = context;
        }
        return context;
    }

    @Override
    public final void start()
    {
        installContext();
    }

    @Override
    public final void stop()
    {
        installContext();
    }

}
