/*
 * Indexes AppSizeHistory items by lUpdateTime and records the earliest and latest update time, all
 * computed once in the constructor.
 */
package unnamed;

import java.util.List;

public final class TimeRangeIndex {
    public final List items;
    public long minTime;
    public long maxTime;
    public final LongKeyedMap index;

    public TimeRangeIndex(List items) {
        this.items = items;
        this.index = LongMaps.create();
        // The bounds start at the opposite extremes, so the first item sets both. An empty list
        // leaves minTime greater than maxTime.
        this.minTime = Long.MAX_VALUE;
        this.maxTime = Long.MIN_VALUE;
        for (Object obj : items) {
            AppSizeHistory history = (AppSizeHistory) obj;
            this.index.put(history.lUpdateTime, history);
            long updateTime = history.lUpdateTime;
            if (updateTime < this.minTime) {
                this.minTime = updateTime;
            }
            if (updateTime > this.maxTime) {
                this.maxTime = updateTime;
            }
        }
    }
}
