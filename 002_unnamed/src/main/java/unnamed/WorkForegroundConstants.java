package unnamed;

/**
 * Never instantiated; loading the class makes WorkManager's "WorkForegroundRunnable" log tag as a
 * side effect.
 */
public abstract class WorkForegroundConstants {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable");
    }
}
