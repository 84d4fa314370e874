/*
 * Class loading sets TAG to zero and calls BatteryMonitor.init once.
 */
package unnamed;

public abstract class BatteryTrackerConstants {

    public static final int TAG;

    static {
        TAG = 0;
        BatteryMonitor.init("BatteryChrgTracker");
    }

}
