package unnamed;

import androidx.collection.MutableLongObjectMap;

import java.util.Arrays;
import java.util.List;

/**
 * The device size history rows of one query, as the query returns them (newest first), indexed by
 * update time. minTime/maxTime span the rows (Long.MAX_VALUE/Long.MIN_VALUE when there are none).
 * bucketOf and lookup give the update time of the row nearest to a moment, 0 when there is none,
 * so a chart focus snaps onto a row that byTime finds.
 */
public final class SizeHistoryStore {
    public final List<DeviceSizeHistory> entries;
    public final MutableLongObjectMap<DeviceSizeHistory> byTime;
    public final long[] times;
    public long minTime;
    public long maxTime;

    public SizeHistoryStore(List<DeviceSizeHistory> entries) {
        this.entries = entries;
        this.byTime = new MutableLongObjectMap<>(entries.size());
        this.times = new long[entries.size()];
        minTime = Long.MAX_VALUE;
        maxTime = Long.MIN_VALUE;
        int i = 0;
        for (DeviceSizeHistory entry : entries) {
            long t = entry.m_lUpdateTime;
            byTime.put(t, entry);
            times[i++] = t;
            if (t < minTime) minTime = t;
            if (t > maxTime) maxTime = t;
        }
        Arrays.sort(times);
    }

    public final long bucketOf(long time) {
        return nearest(times, time);
    }

    /** The value of the ascending times nearest to time, the earlier one on a tie; 0 when empty. */
    public static long nearest(long[] times, long time) {
        if (times.length == 0) {
            return 0L;
        }
        int i = Arrays.binarySearch(times, time);
        if (i >= 0) {
            return times[i];
        }
        int after = -i - 1;
        if (after == 0) {
            return times[0];
        }
        if (after == times.length) {
            return times[times.length - 1];
        }
        long before = times[after - 1];
        return time - before <= times[after] - time ? before : times[after];
    }

    public final long lookup(long time) {
        return bucketOf(time);
    }
}
