/*
 * Supplies Room the update statement that rewrites every column of a _device_size_his row, finding
 * the row by its id.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class SizeHistoryUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        // OR ABORT undoes this statement on a constraint violation and reports the error.
        return "UPDATE OR ABORT `_device_size_his` SET `upt_time` = ?,`type` = ?,`total` = ?,`used` = ?,`code` = ?,`data` = ?,`cache` = ?,`_id` = ? WHERE `_id` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement sQLiteStatement, Object obj) {
        DeviceSizeHistory deviceSizeHistory = (DeviceSizeHistory) obj;
        sQLiteStatement.bindLong(1, deviceSizeHistory.m_lUpdateTime);
        sQLiteStatement.bindLong(2, deviceSizeHistory.m_nType);
        sQLiteStatement.bindLong(3, deviceSizeHistory.m_lTotalSize);
        sQLiteStatement.bindLong(4, deviceSizeHistory.m_lUsedSize);
        sQLiteStatement.bindLong(5, deviceSizeHistory.m_lCodeSize);
        sQLiteStatement.bindLong(6, deviceSizeHistory.m_lDataSize);
        sQLiteStatement.bindLong(7, deviceSizeHistory.m_lCacheSize);
        // The id is bound twice: index 8 sets the new _id, and index 9 matches the row in the
        // WHERE clause, so the row keeps its id. Example: m_lId 7 updates row 7 and leaves its id
        // at 7.
        long id = deviceSizeHistory.m_lId;
        sQLiteStatement.bindLong(8, id);
        sQLiteStatement.bindLong(9, id);
    }
}
