/*
 * Holds a work scheduler, a clock holder and an initially empty pending map; loading the class
 * requests a logger under the tag DelayedWorkTracker.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int DEFAULT_INDEX;
    private static final String TAG = "DelayedWorkTracker";
    public final WorkScheduler scheduler;
    public final HashMap pending;
    public final WrapperHolder clock;

    public DelayedWorkTracker(WorkScheduler scheduler, WrapperHolder clock, WidgetCacheUpdater runnableScheduler) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pending = new HashMap();
    }

    static {
        DEFAULT_INDEX = 0;
        Logger7.getLogger(TAG);
    }
}
