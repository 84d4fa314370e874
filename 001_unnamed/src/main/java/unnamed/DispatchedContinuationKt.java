/*
 * Static helpers for resuming coroutine continuations, plus small character and radix checks. In
 * resumeCancellableWith, a result becomes a dispatch state and safeIsDispatchNeeded asks the
 * dispatcher whether to dispatch. The continuation then either goes out through safeDispatch or is
 * resumed on the current thread's event loop, or is queued there when an unconfined loop is
 * already active. Both safe wrappers rethrow any dispatcher failure as a DispatchException
 * carrying the dispatcher and the context.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchedContinuationKt {
    public static final BracketedText UNDEFINED = new BracketedText("UNDEFINED");

    public static final BracketedText REUSABLE_CLAIMED = new BracketedText("REUSABLE_CLAIMED");

    public static final boolean safeIsDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext coroutineContext) {
        try {
            return dispatcher.needsDispatch(coroutineContext);
        } catch (Throwable e) {
            throw sneakyThrow(new DispatchException(e, dispatcher, coroutineContext));
        }
    }

    public static final void safeDispatch(CoroutineDispatcher dispatcher, CoroutineContext coroutineContext, Runnable runnable) {
        try {
            dispatcher.dispatch(coroutineContext, runnable);
        } catch (Throwable e) {
            throw sneakyThrow(new DispatchException(e, dispatcher, coroutineContext));
        }
    }

    /**
     * An exact match wins first; with ignoreCase the upper-case forms are compared, then the
     * lower-case forms of those. For example, 'a' and 'A' match with ignoreCase true and fail with
     * false.
     */
    public static final boolean charsEqual(char c2, char c3, boolean ignoreCase) {
        if (c2 == c3) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c2);
        char upperCase2 = Character.toUpperCase(c3);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Accepts radix 2 through 36 inclusive; 1 or 37 throws, with a message naming the range 2..36.
     */
    public static void checkRadix(int i) {
        if (2 > i || i >= 37) {
            throw new IllegalArgumentException(StringHelper.concat(i, "radix ", " was not in valid range ").append(new IntRange(2, 36, 1)).toString());
        }
    }

    public static final void resumeCancellableWith(Continuation continuation, Object result) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            CoroutineDispatcher dispatcher = dispatched.dispatcher;
            BaseContinuation delegate = dispatched.continuation;
            // A failed result becomes CompletedExceptionally and a success is stored as is; this
            // state is used only on the two queued paths, while the direct resume passes the raw
            // result.
            Throwable e = ResultValue.exceptionOrNull(result);
            Object state;
            if (e == null) {
                state = result;
            } else {
                state = new CompletedExceptionally(e, false);
            }
            if (safeIsDispatchNeeded(dispatcher, delegate.getContext())) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                safeDispatch(dispatcher, delegate.getContext(), dispatched);
                return;
            }
            EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
            // An unconfined loop is already running on this thread: queue instead of resuming directly
            if (eventLoop.useCount >= 4294967296L) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatched);
            } else {
                // Marks this thread's loop as busy with unconfined work; every exit decrements it
                // again, including the path where handleFatalException rethrows.
                eventLoop.incrementUseCount(true);
                try {
                    Job job = delegate.getContext().get(Job.Key.INSTANCE);
                    // A job that is no longer active resumes the continuation with its
                    // cancellation exception instead of the result.
                    if (job != null && !job.isActive()) {
                        CancellationException cause = job.getCancellationException();
                        dispatched.resumeWith(new ResultValue.Failure(cause));
                    } else {
                        Object countOrElement = dispatched.countOrElement;
                        CoroutineContext context = delegate.getContext();
                        // Installs the continuation's thread-context elements for the resume and
                        // restores the old values in finally, unless an undispatched completion
                        // exists and its clearThreadContext returns false.
                        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                        UndispatchedCoroutine undispatched;
                        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                            undispatched = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
                        } else {
                            undispatched = null;
                        }
                        try {
                            delegate.resumeWith(result);
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                ThreadContextKt.restoreThreadContext(context, oldValue);
                            }
                        }
                    }
                    // Drains every unconfined event queued meanwhile on this thread, for example
                    // by nested resumes, before the use count drops.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable e1) {
                    // Any throwable from the resume or the drain goes to handleFatalException
                    // instead of propagating directly.
                    try {
                        dispatched.handleFatalException(e1);
                    } catch (Throwable e2) {
                        eventLoop.decrementUseCount(true);
                        throw e2;
                    }
                }
                eventLoop.decrementUseCount(true);
            }
            return;
        }
        // A continuation that is not a DispatchedContinuation is resumed directly with the raw
        // result.
        continuation.resumeWith(result);
    }

    /**
     * True for Java whitespace and also for Unicode space characters such as the no-break space
     * U+00A0, which isWhitespace alone rejects.
     */
    public static boolean isWhitespace(char c2) {
        return Character.isWhitespace(c2) || Character.isSpaceChar(c2);
    }

    // Rethrows any throwable without declaring it as a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
