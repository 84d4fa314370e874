package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Behaviour is fixed by mode. 0 posts to UiThread.handler, 2 posts to the main looper, and 3
 * starts a new thread per task. Modes 1 and 4, and any other value, run the task on the caller's
 * thread.
 */
public final class TaskExecutor2 implements Executor {
    public static final TaskExecutor2 DIRECT_EXECUTOR = new TaskExecutor2((byte) 1);
    public static final TaskExecutor2 INLINE_EXECUTOR = new TaskExecutor2((byte) 4);
    public static Context appContext;
    public static volatile TaskExecutor2 instance;
    public final byte mode;

    public TaskExecutor2(byte mode) {
        this.mode = mode;
    }

    /**
     * Double-checked lazy singleton. The volatile field and the second read inside the lock mean
     * only one mode-0 instance is published, and appContext is set before it is.
     */
    public static TaskExecutor2 getInstance(Context context) {
        TaskExecutor2 taskExecutor2 = instance;
        if (taskExecutor2 == null) {
            synchronized (TaskExecutor2.class) {
                taskExecutor2 = instance;
                if (taskExecutor2 == null) {
                    // Only the application context goes into the static field, so a short-lived
                    // Activity passed in is not kept alive by it.
                    Context applicationContext = context.getApplicationContext();
                    Preconditions.checkNotNull(applicationContext);
                    appContext = applicationContext;
                    taskExecutor2 = new TaskExecutor2((byte) 0);
                    instance = taskExecutor2;
                }
            }
        }
        return taskExecutor2;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                // UiThread handler post
                UiThread.handler.post(runnable);
                break;
            case 1:
                // Execute immediately
                runnable.run();
                break;
            case 2:
                // Post to main Looper
                new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
                break;
            case 3:
                // New thread per task
                new Thread(runnable).start();
                break;
            case 4:
                // Execute immediately
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
