/*
 * Wakes a parked thread when resumed, unless the resume runs on that same thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparker extends ResumableTask {
    public final Thread thread;
    public final EventLoop job;

    public ThreadUnparker(Context2 context, Thread localThread, EventLoop eventLoop) {
        super(context, true);
        this.thread = localThread;
        this.job = eventLoop;
    }

    @Override
    public final void resume(Object token) {
        Thread currentThread = Thread.currentThread();
        Thread localThread = this.thread;
        // Unparking the current thread would leave a permit that makes its next park return at
        // once.
        if (!AppUtils4.equalsNullable(currentThread, localThread)) {
            LockSupport.unpark(localThread);
        }
    }
}
