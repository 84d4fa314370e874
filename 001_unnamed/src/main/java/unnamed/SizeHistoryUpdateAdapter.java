package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class SizeHistoryUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        // OR ABORT makes a constraint hit undo this statement and raise an error.
        return "UPDATE OR ABORT `_device_size_his` SET `upt_time` = ?,`type` = ?,`total` = ?,`used` = ?,`code` = ?,`data` = ?,`cache` = ?,`_id` = ? WHERE `_id` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement sQLiteStatement, Object obj) {
        DeviceSizeHistory deviceSizeHistory = (DeviceSizeHistory) obj;
        sQLiteStatement.鼛(deviceSizeHistory.updateTime, 1);
        sQLiteStatement.鼛(deviceSizeHistory.type, 2);
        sQLiteStatement.鼛(deviceSizeHistory.totalSize, 3);
        sQLiteStatement.鼛(deviceSizeHistory.usedSize, 4);
        sQLiteStatement.鼛(deviceSizeHistory.codeSize, 5);
        sQLiteStatement.鼛(deviceSizeHistory.dataSize, 6);
        sQLiteStatement.鼛(deviceSizeHistory.cacheSize, 7);
        long j = deviceSizeHistory.id;
        // The id is bound both as the new _id value and in the WHERE clause, so an update never
        // changes a row's key.
        sQLiteStatement.鼛(j, 8);
        sQLiteStatement.鼛(j, 9);
    }
}
