package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine dispatcher that reports itself as Dispatchers.IO and hands every task to the shared
 * default scheduler's dispatcher with the second flag set. dispatchYield differs only by also
 * setting the third flag.
 */
public final class IoDispatcher extends DispatchedMarker {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final DispatchedMarker limitedParallelism(int parallelism) {
        PollingKt.checkParallelism(parallelism);
        // After validation, a parallelism of at least Runnable2.MAX returns this dispatcher
        // unchanged; smaller values are handled by the base class.
        return parallelism >= Runnable2.MAX ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatcher.dispatchInternal(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatcher.dispatchInternal(runnable, true, true);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
