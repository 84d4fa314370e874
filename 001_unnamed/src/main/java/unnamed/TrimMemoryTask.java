package unnamed;

/**
 * Writes a trim-memory level to the run log when the system reports memory running low (10) or
 * critical (15).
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
        if (level == 10) {
            RunLogHelper.logDebug(app, "TRIM_MEMORY_RUNNING_LOW");
        } else if (level == 15) {
            RunLogHelper.logDebug(app, "TRIM_MEMORY_RUNNING_CRITICAL");
        }
    }
}
