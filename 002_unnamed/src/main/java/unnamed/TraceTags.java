package unnamed;

public abstract class TraceTags {
    public static final int defaultType;

    static {
        defaultType = 0;
        // Loading this class runs this tag call once, with the name "InputMerger".
        BatteryMonitor.tag("InputMerger");
    }
}
