/*
 * Wraps a coroutine continuation so that resuming it goes through a dispatcher. resumeWith turns
 * the result into a state, with failures becoming a CompletionState. It then takes one of three
 * paths: store the state and hand this object to the dispatcher, queue it on the current thread's
 * event loop, or resume the wrapped continuation directly with the context's thread-local elements
 * installed. takeState later gives the stored state to whoever runs the task and resets it.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class DispatchedContinuation<T> extends TaskBase<T> implements CoroutineStackFrame, Continuation<T> {
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation$volatile");

    private volatile Object _reusableCancellableContinuation$volatile;

    public final DispatchedMarker dispatcher;

    public final ContinuationImpl continuation;

    /**
     * Result waiting for a dispatched run; holds the UNDEFINED marker when nothing is pending.
     */
    public Object state;

    /**
     * Computed once from the context so each direct resume can install and restore thread-context
     * elements without recounting.
     */
    public final Object countOrElement;

    public DispatchedContinuation(DispatchedMarker dispatcher, ContinuationImpl continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.state = DispatchedContinuationKt.UNDEFINED;
        this.countOrElement = continuation.getContext().fold(0, ThreadContextKt.countAll);
    }

    @Override // unnamed.CallerFrame
    public final CoroutineStackFrame getCallerFrame() {
        ContinuationImpl continuation = this.continuation;
        if (Objects.nonNull(continuation)) {
            return continuation;
        }
        return null;
    }

    @Override // unnamed.Continuation2
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override // unnamed.TaskBase
    public final Object takeState() {
        // Returns the pending state and resets it to UNDEFINED, so each stored result is taken
        // once.
        Object state = this.state;
        this.state = DispatchedContinuationKt.UNDEFINED;
        return state;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DispatchedContinuation[");
        sb.append(this.dispatcher);
        sb.append(", ");
        sb.append(DebugStrings.toDebugString(this.continuation));
        sb.append("]");
        return sb.toString();
    }

    @Override // unnamed.Continuation2
    public final void resumeWith(Object obj) {
        Throwable exception = Result2.exceptionOrNull(obj);
        Object newState;
        // A failed Result is wrapped so the later run sees an exception rather than a plain value.
        if (exception == null) {
            newState = obj;
        } else {
            newState = new CompletionState(exception, false);
        }
        ContinuationImpl delegate = this.continuation;
        CoroutineContext context = delegate.getContext();
        DispatchedMarker dispatcher = this.dispatcher;
        // The state is stored before safeDispatch, because the task may run on another thread as
        // soon as it is handed over.
        if (DispatchedContinuationKt.safeIsDispatchNeeded(dispatcher, context)) {
            this.state = newState;
            this.callerComponent = 0;
            DispatchedContinuationKt.safeDispatch(dispatcher, delegate.getContext(), this);
            return;
        }
        TaskEventLoop eventLoop = ThreadLocalLoop.getCurrent();
        // an active unconfined loop queues the continuation instead of nesting
        if (eventLoop.useCount >= 4294967296L) {
            this.state = newState;
            this.callerComponent = 0;
            eventLoop.enqueue(this);
            return;
        }
        // Marks this thread's loop as busy for the direct resume; nested resumes then take the
        // queueing branch above instead of recursing.
        eventLoop.incrementUseCount(true);
        try {
            CoroutineContext context2 = delegate.getContext();
            // Thread-context elements are swapped in for the resume and restored in finally, even
            // if the continuation throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context2, this.countOrElement);
            try {
                delegate.resumeWith(obj);
                Unit unitValue = Unit.INSTANCE;
            } finally {
                ThreadContextKt.restoreThreadContext(context2, oldValue);
            }
            // Drains work queued by nested resumes before the loop is released.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th) {
            // Exceptions from the resume or the drain go to handleException; the use count is
            // decremented on every path, including when handleException itself throws.
            try {
                handleException(th);
            } catch (Throwable th2) {
                eventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    @Override // unnamed.TaskBase
    public final Continuation<T> asCancellable() {
        return this;
    }
}
