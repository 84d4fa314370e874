/*
 * Dispatched task that, on resume, wakes the given thread with LockSupport.unpark unless resume
 * already runs on that thread. The resumed value is ignored, and the event loop is only stored
 * here.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

public final class ThreadUnparker<T> extends DispatchedTask<T> {

    public final Thread thread;

    public final TaskEventLoop eventLoop;

    public ThreadUnparker(CoroutineContext coroutineContext, Thread thread, TaskEventLoop eventLoop) {
        super(coroutineContext, true);
        this.thread = thread;
        this.eventLoop = eventLoop;
    }

    @Override
    public final void resume(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        if (!CompareUtils.safeEquals(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
