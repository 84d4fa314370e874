/*
 * Indexes a list of AppSizeHis entries by uptTime and records the earliest and latest times.
 */
package unnamed;

import androidx.collection.LongObjectMapKt;
import androidx.collection.MutableLongObjectMap;

import java.util.List;

public final class TimeRangeIndex {
    public final List<AppSizeHis> ranges;
    public final MutableLongObjectMap<AppSizeHis> entriesByTime;
    public long minTime;
    public long maxTime;

    public TimeRangeIndex(List<AppSizeHis> his) {
        this.ranges = his;
        Object mapMarker = LongObjectMapKt.emptyLongObjectMap();
        this.entriesByTime = new MutableLongObjectMap<>(6);

        minTime = Long.MAX_VALUE;
        maxTime = Long.MIN_VALUE;

        // With duplicate times the later entry replaces the earlier one in the map. An empty list
        // leaves minTime at Long.MAX_VALUE and maxTime at Long.MIN_VALUE.
        for (AppSizeHis range : his) {
            long t = range.uptTime;
            entriesByTime.put(t, range);

            if (t < minTime) minTime = t;
            if (t > maxTime) maxTime = t;
        }
    }
}
