package unnamed;

/**
 * Never instantiated; loading the class records one BatteryMonitor entry as a side effect.
 */
public abstract class WorkForegroundConstants {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        BatteryMonitor.record("WorkForegroundRunnable");
    }
}
