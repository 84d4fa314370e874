/*
 * A lazily created process-wide singleton that holds a task registry and can check whether the
 * caller runs on the Android main looper's thread.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadDispatcher extends Defaults13 {
    public static volatile MainThreadDispatcher instance;
    public final TaskRegistry pendingTasks;
    public static final LayoutExecutor DEFAULT_CONFIG = new LayoutExecutor((byte) 0);

    public MainThreadDispatcher() {
        this.pendingTasks = new TaskRegistry();
    }

    public static MainThreadDispatcher getInstance() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside it stops racing threads from creating two instances.
        if ((instance) != null) {
        } else {
            synchronized (MainThreadDispatcher.class) {
                if ((instance) == null) {
                    instance = new MainThreadDispatcher();
                }
            }
        }

        return instance;
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
