/*
 * Gives a dispatcher a display name and adds delay support to it. dispatch, dispatchYield and
 * isDispatchNeeded go straight to the wrapped filter. Delayed resumes and timeouts go to delegate
 * instead, and toString returns only the given name.
 */
package unnamed;

public final class DispatcherWrapper extends BaseFilter implements DelayDispatcher {
    public final DelayDispatcher delegate;
    public final BaseFilter dispatcher;
    public final String name;

    public DispatcherWrapper(BaseFilter baseFilter, String baseString) {
        // Holds the wrapped filter when it also implements DelayDispatcher, so a filter with its
        // own timing keeps it.
        DelayDispatcher delayDispatcherOrNull;
        if (baseFilter instanceof DelayDispatcher) {
            delayDispatcherOrNull = (DelayDispatcher) baseFilter;
        } else {
            delayDispatcherOrNull = null;
        }
        // Falls back to the default delay when the wrapped dispatcher has none of its own
        this.delegate = delayDispatcherOrNull == null ? DefaultDelay.INSTANCE : delayDispatcherOrNull;
        this.dispatcher = baseFilter;
        this.name = baseString;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, ResumeTarget continuation2) {
        // A plain filter never sees delays; for one, delegate is DefaultDelay.INSTANCE and the
        // resume is scheduled there.
        this.delegate.scheduleResumeAfterDelay(timeMillis, continuation2);
    }

    @Override
    public final void dispatch(CoroutineContext2 context, Runnable block) {
        this.dispatcher.dispatch(context, block);
    }

    @Override
    public final void dispatchYield(CoroutineContext2 context, Runnable block) {
        this.dispatcher.dispatchYield(context, block);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext2 context) {
        return this.dispatcher.isDispatchNeeded(context);
    }

    @Override
    public final TimeoutHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext2 context) {
        return this.delegate.invokeOnTimeout(timeMillis, block, context);
    }
}
