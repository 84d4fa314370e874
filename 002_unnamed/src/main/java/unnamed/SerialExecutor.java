/*
 * When DispatcherHolder reports that Dispatchers.MAIN needs a dispatch, the runnable is wrapped in
 * a DispatchRunnable tied to the queue and posted there. Otherwise it is appended to the local
 * RunnableQueue, which is then drained.
 */
package unnamed;

import java.util.ArrayDeque;
import kotlin.coroutines.CoroutineContext;

/**
 * Hands work to the main dispatcher when a dispatch is needed, otherwise queues it locally.
 */
public final class SerialExecutor extends MainDispatcher {

    public final RunnableQueue queue = new RunnableQueue((byte) 0);

    @Override
    public final void execute(CoroutineContext context, Runnable runnable) {
        var dispatchMode = BusOps.DEFAULT_MODE;
        var dispatcherRequest = DispatcherHolder.instance.request;
        if (dispatcherRequest.isDispatchNeeded(Dispatchers.MAIN)) {
            runnable = new DispatchRunnable(queue, runnable, (byte) 0b1111);
            dispatcherRequest.dispatch(Dispatchers.MAIN, runnable);
        } else if (!queue.closed && ((ArrayDeque) queue.tasks).offerLast(runnable)) {
            queue.drain();
        }
    }
}
