package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.SizeHistory.ChartGridLayer;

import java.util.Arrays;

import kotlin.Unit;

/**
 * The per-app size chart layer over one app's history rows: series 1 is the total (code, data and
 * cache, negatives counted as 0), 8 the cache, 16 the data and 32 the code size. A time snaps to the
 * row nearest to it (0 when there are no rows).
 */
public final class HistoryTimeline extends ChartGridLayer {
    public final TimeRangeIndex source;
    public final long[] times;

    public HistoryTimeline(Context context, int mask, TimeRangeIndex source) {
        super(context, mask);
        this.source = source;
        this.times = new long[source.ranges.size()];
        int i = 0;
        for (AppSizeHis row : source.ranges) {
            times[i++] = row.uptTime;
        }
        Arrays.sort(times);
        this.timestamps.clear();
        for (long t : times) {
            this.timestamps.add(t);
        }
        this.count = this.timestamps.size();
    }

    public final long findNearestTime(long time) {
        return SizeHistoryStore.nearest(times, time);
    }

    @Override
    public final long roundToBucket(long timestamp) {
        // Zero stays zero.
        return timestamp != 0 ? findNearestTime(timestamp) : 0L;
    }

    @Override
    public final boolean forEachSample(long time, int seriesMask, BinaryLambda<? super Integer, ? super Long, Unit> callback) {
        AppSizeHis row = source.entriesByTime.get(time);
        if (row == null) {
            return false;
        }
        if ((seriesMask & 1) != 0) {
            callback.invoke(1, Math.max(row.code, 0L) + Math.max(row.data, 0L) + Math.max(row.cache, 0L));
        }
        if ((seriesMask & 8) != 0) {
            callback.invoke(8, row.cache);
        }
        if ((seriesMask & 16) != 0) {
            callback.invoke(16, row.data);
        }
        if ((seriesMask & 32) != 0) {
            callback.invoke(32, row.code);
        }
        return true;
    }
}
