/*
 * Wraps a MainDispatcher under a given name. Dispatch calls go straight to the wrapped dispatcher.
 * Delay and timeout calls go to the wrapped dispatcher only if it also implements Delay; otherwise
 * they go to DefaultDelay.INSTANCE.
 */
package unnamed;

public final class NamedDispatcher extends MainDispatcher implements Delay {
    public final String name;
    public final MainDispatcher dispatcher;
    public final Delay delegate;

    public NamedDispatcher(MainDispatcher dispatcher, String name) {
        super();
        // The delay target is chosen once here, so it stays fixed for the life of this wrapper.
        var delay = dispatcher instanceof Delay ? (Delay) dispatcher : null;
        this.delegate = delay == null ? DefaultDelay.INSTANCE : delay;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public final String toString() {
        // Returns only the given name, not the wrapped dispatcher's own description.
        return name;
    }

    @Override
    public final void dispatch(Context2 context2, Runnable runnable) {
        dispatcher.dispatch(context2, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(Context2 context2) {
        return dispatcher.isDispatchNeeded(context2);
    }

    @Override
    public final void dispatchYield(Context2 context2, Runnable runnable) {
        dispatcher.dispatchYield(context2, runnable);
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        delegate.scheduleResumeAfterDelay(j, cancellableContinuation);
    }

    @Override
    public final CancelableTask invokeOnTimeout(long j, Runnable runnable, Context2 context2) {
        return delegate.invokeOnTimeout(j, runnable, context2);
    }
}
