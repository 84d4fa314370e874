package unnamed;

import android.content.ComponentCallbacks2;

/**
 * Writes a trim-memory level to the run log when the system reports memory running low or
 * critical.
 */
public final class TrimMemoryTask implements Runnable {
    public final BaseApplication app;
    public final int level;

    public TrimMemoryTask(BaseApplication app, int level) {
        this.app = app;
        this.level = level;
    }

    @Override
    public final void run() {
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            RunLogHelper.logDebug(app, "TRIM_MEMORY_RUNNING_LOW");
        } else if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            RunLogHelper.logDebug(app, "TRIM_MEMORY_RUNNING_CRITICAL");
        }
    }
}
