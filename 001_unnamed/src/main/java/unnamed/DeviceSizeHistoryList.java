package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.SizeHistory.ChartGridLayer;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;

public final class DeviceSizeHistoryList extends ChartGridLayer {
    public final SizeHistoryStore source;

    public DeviceSizeHistoryList(Context context, int i, SizeHistoryStore store) {
        super(context, i);
        this.source = store;
        // Timestamps are refilled in reverse order of store.entries, and count mirrors their
        // number.
        this.timestamps.clear();
        List list = store.entries;
        Iterator it = new ReversedListIterable<>(list).iterator();
        while (true) {
            ListIterator listIterator = ((ReversedIterator) it).iterator;
            if (listIterator.hasPrevious()) {
                this.timestamps.add(Long.valueOf(((DeviceSizeHistory) listIterator.previous()).updateTime));
            } else {
                this.count = this.timestamps.size();
                return;
            }
        }
    }

    @Override
    public final long roundToBucket(long j) {
        // Zero stays zero and never reaches bucketOf.
        if (j != 0) {
            return this.source.bucketOf(j);
        }
        return 0L;
    }

    @Override
    public final boolean forEachSample(long j, int i, BinaryLambda<? super Integer, ? super Long, Unit> callback) {
        DeviceSizeHistory history = this.source.dao.findById(j);
        if (history == null) {
            return false;
        }
        long j2 = history.usedSize;
        long j3 = history.totalSize;
        if ((i & 1) != 0) {
            callback.invoke2(1, j3);
        }
        if ((i & 2) != 0) {
            callback.invoke2(2, j3 - j2);
        }
        if ((i & 4) != 0) {
            callback.invoke2(4, j2);
        }
        if ((i & 8) != 0) {
            callback.invoke2(8, history.cacheSize);
        }
        if ((i & 16) != 0) {
            callback.invoke2(16, history.dataSize);
        }
        if ((i & 32) != 0) {
            callback.invoke2(32, history.codeSize);
        }
        return true;
    }
}
