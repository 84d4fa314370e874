/*
 * Dispatches message callbacks by their type instead of through handleMessage. A ResultRunnable
 * receives the message's obj and a RunnableTask2 is executed. Their suspend variants are launched
 * as coroutines in CoroutineHolder, on the context from its dispatcherPool, and any other Runnable
 * simply runs. A message with no callback is dropped, since nothing else is dispatched.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AsyncMessageHandler extends Handler {
    /**
     * When true, each message passing through sendMessageAtTime is flagged asynchronous, so the
     * Looper lets it pass synchronization barriers.
     */
    public final boolean async;

    public AsyncMessageHandler(Looper looper, boolean async) {
        super(looper);
        this.async = async;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        Runnable callback = msg.getCallback();
        if (callback != null) {
            if (callback instanceof ResultRunnable) {
                ResultRunnable resultRunnable = (ResultRunnable) callback;
                Object obj = msg.obj;
                // Launching returns at once, so the callback runs later inside the coroutine, not
                // within this dispatch.
                if (resultRunnable instanceof SuspendResultRunnable) {
                    BuildersKt.launch(CoroutineHolder.INSTANCE,
                            (CoroutineContext) CoroutineHolder.dispatcherPool.getValue(),
                            CoroutineStart.DEFAULT, new PostCallbackCoroutine((SuspendResultRunnable) resultRunnable, obj, null));
                } else {
                    resultRunnable.onResult(obj);
                }
            } else if (callback instanceof RunnableTask2) {
                RunnableTask2 task = (RunnableTask2) callback;
                if (task instanceof SuspendRunnableTask) {
                    BuildersKt.launch(CoroutineHolder.INSTANCE,
                            (CoroutineContext) CoroutineHolder.dispatcherPool.getValue(),
                            CoroutineStart.DEFAULT, new RunCallbackCoroutine((SuspendRunnableTask) task, null));
                } else {
                    task.execute();
                }
            } else {
                callback.run();
            }
        }
    }

    @Override
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        if (this.async) {
            msg.setAsynchronous(true);
        }

        return super.sendMessageAtTime(msg, uptimeMillis);
    }
}
