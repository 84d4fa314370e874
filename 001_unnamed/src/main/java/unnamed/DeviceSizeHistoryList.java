/*
 * Adapts a size history store to the chart grid layer. The constructor copies the entries' update
 * times into timestamps in reverse order, bucket rounding defers to the store, and forEachSample
 * feeds the chart one value per series bit set in the mask.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.SizeHistory.ChartGridLayer;

import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;

public final class DeviceSizeHistoryList extends ChartGridLayer {
    public final SizeHistoryStore source;

    public DeviceSizeHistoryList(Context context, int mask, SizeHistoryStore store) {
        super(context, mask);
        this.source = store;
        this.timestamps.clear();
        List list = store.entries;
        // Starting the iterator at the list's end and walking backwards adds the last entry first;
        // entries with times 10, 20, 30 give timestamps 30, 20, 10.
        ListIterator listIterator = list.listIterator(list.size());
        while (true) {
            if (listIterator.hasPrevious()) {

                this.timestamps.add(Long.valueOf(((DeviceSizeHistory) listIterator.previous()).m_lUpdateTime));
            } else {
                // count is set once the loop ends, so it equals the number of timestamps added.
                this.count = this.timestamps.size();
                return;
            }
        }
    }

    @Override
    public final long roundToBucket(long timestamp) {
        // A zero time maps to 0 without asking the store.
        if (timestamp != 0) {
            return this.source.bucketOf(timestamp);
        }
        return 0L;
    }

    @Override
    public final boolean forEachSample(long time, int seriesMask, BinaryLambda<? super Integer, ? super Long, Unit> callback) {
        // The lookup is by exact time; a time with no entry returns false and makes no callbacks.
        DeviceSizeHistory history = this.source.byTime.get(time);
        if (history == null) {
            return false;
        }
        long usedSize = history.m_lUsedSize;
        long totalSize = history.m_lTotalSize;
        // Each bit is tested on its own, so mask 5 reports total (bit 1) and then used (bit 4), in
        // that order.
        if ((seriesMask & 1) != 0) {
            callback.invoke(1, totalSize);
        }
        if ((seriesMask & 2) != 0) {
            // Bit 2 reports free space as total minus used; total 64 and used 40 give 24.
            callback.invoke(2, totalSize - usedSize);
        }
        if ((seriesMask & 4) != 0) {
            callback.invoke(4, usedSize);
        }
        if ((seriesMask & 8) != 0) {
            callback.invoke(8, history.m_lCacheSize);
        }
        if ((seriesMask & 16) != 0) {
            callback.invoke(16, history.m_lDataSize);
        }
        if ((seriesMask & 32) != 0) {
            callback.invoke(32, history.m_lCodeSize);
        }
        return true;
    }
}
