/*
 * Supplies Room the insert statement for _device_size_his. It binds a DeviceSizeHistory's time,
 * type and five size fields, then its id, in column order.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class SizeHistoryInsertAdapter extends EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of failing. nullif stores NULL
        // for an id of 0, so an integer primary key receives a new value. Example: m_lId 0 gets a
        // fresh id, while m_lId 5 is inserted as 5.
        return "INSERT OR IGNORE INTO `_device_size_his` (`upt_time`,`type`,`total`,`used`,`code`,`data`,`cache`,`_id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement sQLiteStatement, Object obj) {
        DeviceSizeHistory deviceSizeHistory = (DeviceSizeHistory) obj;
        sQLiteStatement.bindLong(1, deviceSizeHistory.m_lUpdateTime);
        sQLiteStatement.bindLong(2, deviceSizeHistory.m_nType);
        sQLiteStatement.bindLong(3, deviceSizeHistory.m_lTotalSize);
        sQLiteStatement.bindLong(4, deviceSizeHistory.m_lUsedSize);
        sQLiteStatement.bindLong(5, deviceSizeHistory.m_lCodeSize);
        sQLiteStatement.bindLong(6, deviceSizeHistory.m_lDataSize);
        sQLiteStatement.bindLong(7, deviceSizeHistory.m_lCacheSize);
        // Index 8 is the nullif placeholder at the end of the VALUES list.
        sQLiteStatement.bindLong(8, deviceSizeHistory.m_lId);
    }
}
