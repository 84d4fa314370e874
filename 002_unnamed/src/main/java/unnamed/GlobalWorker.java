/*
 * Supplies one process-wide AsyncHandler, created once in the static initializer on a dedicated
 * named HandlerThread. If that thread cannot be created or started, the failure is logged and the
 * main looper is used instead. INSTANCE is the shared poster, and getHandler always returns that
 * same handler.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

public final class GlobalWorker implements HandlerPoster {
    public static final GlobalWorker INSTANCE = new GlobalWorker();
    public static final AsyncHandler workerHandler;

    static {
        HandlerSettings settings = HandlerDefaults.DEFAULT;
        Looper looper;
        try {
            HandlerThread thread = new HandlerThread("blGlobalWorkerHandler");
            // The thread is started before getLooper because HandlerThread only hands out a looper
            // once its thread is running.
            thread.start();
            looper = thread.getLooper();
        } catch (Throwable e) {
            BaseApplication app = BaseApplication.instance;
            Logger6.error("error while creating a named blGlobalWorkerHandler HandlerThread", e);
            // fall back to the main thread
            looper = Looper.getMainLooper();
        }
        workerHandler = new AsyncHandler(looper, true);
    }

    @Override
    public final boolean sendMessageDelayed(ToastPipLauncher processor, Object msg, long timeout) {
        throw null;
    }

    @Override
    public final AsyncHandler getHandler() {
        return workerHandler;
    }
}
