/*
 * Implements the device-size-history DAO over Room: single and batch inserts and updates, an
 * hourly query, a time-ranged observable query and a purge of rows older than a timestamp. Each
 * suspending call wraps one action object and runs it through DBUtil.performSuspending on the
 * shared database. Write actions receive this DAO, whose insert and update adapters are created
 * once and reused for every call.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Room DAO for the _device_size_his table; every operation runs through DBUtil.performSuspending on __db. Read
 * calls pass true, false and write calls pass false, true.
 */
public final class SizeHistoryDao_Impl extends CacheStatsCollector {
    public final RoomDatabase __db;
    public final SizeHistoryInsertAdapter __insertAdapterOfDeviceSizeHistory = new SizeHistoryInsertAdapter();
    public final SizeHistoryUpdateAdapter __updateAdapterOfDeviceSizeHistory = new SizeHistoryUpdateAdapter();

    public SizeHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        new SizeHistoryDeleteAdapter();
    }

    @Override // unnamed.CacheStatsCollector
    public final Object queryHourly(long time, Continuation hourlyStatsContinuation) {
        return DBUtil.performSuspending(this.__db, true, false, new DeviceSizeHistoryQuery(time), hourlyStatsContinuation);
    }

    @Override // unnamed.CacheStatsCollector
    public final Flow observeSnapshots(List list, long start, long end) {
        // Example: two types with start 1000 and end 2000 give SELECT * FROM _device_size_his
        // WHERE type IN (?,?) AND upt_time >= ? AND upt_time <= ? ORDER BY upt_time DESC. The two
        // types, 1000 and 2000 are bound in that order, and the newest rows come first.
        StringBuilder sb = new StringBuilder("SELECT * FROM _device_size_his WHERE type IN (");
        List list2 = list;
        int size = list2.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        sb.append(" AND upt_time >= ");
        sb.append("?");
        sb.append(" AND upt_time <= ");
        sb.append("?");
        sb.append(" ORDER BY upt_time DESC");
        // The flow runs the query again whenever Room reports a change to _device_size_his; false
        // means it does not run inside a transaction.
        return FlowUtil.createFlow(this.__db, false, new String[]{"_device_size_his"}, new StatsQuery(sb.toString(), list2, size, start, end));
    }

    @Override // unnamed.CacheStatsCollector
    public final Object insertAll(List list, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new WorkSpecQuery(0, this, list), continuation);
    }

    @Override // unnamed.CacheStatsCollector
    public final Object insert(Object obj, Continuation continuation) {
        DeviceSizeHistory deviceSizeHistory = (DeviceSizeHistory) obj;
        return DBUtil.performSuspending(this.__db, false, true, new InsertDeviceSizeHistoryAction(this, deviceSizeHistory), continuation);
    }

    @Override // unnamed.CacheStatsCollector
    public final Object update(Object obj, Continuation continuation) {
        DeviceSizeHistory deviceSizeHistory = (DeviceSizeHistory) obj;
        return DBUtil.performSuspending(this.__db, false, true, new UpdateDeviceSizeHistoryAction(this, deviceSizeHistory), continuation);
    }

    // Not supported here: always throws
    public final Object deleteAll(List<DeviceSizeHistory> list, Continuation<? super Integer> continuation) {
        throw null;
    }

    @Override // unnamed.CacheStatsCollector
    public final Object updateAll(List list, Continuation continuation) {
        // The list is cast to ArrayList, so any other List implementation throws
        // ClassCastException here.
        return DBUtil.performSuspending(this.__db, false, true, new UpdateAllAction(this, (ArrayList) list), continuation);
    }

    @Override // unnamed.CacheStatsCollector
    public final Object deleteBefore(long timestamp, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new DeviceSizeHistoryPurger(timestamp), continuation);
        // The suspension marker is passed through so the caller suspends; any completed result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
