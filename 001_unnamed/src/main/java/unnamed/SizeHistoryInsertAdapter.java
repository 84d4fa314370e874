package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class SizeHistoryInsertAdapter extends EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // OR IGNORE skips a row that hits a constraint instead of failing the statement. nullif
        // stores an id of 0 as NULL rather than 0.
        return "INSERT OR IGNORE INTO `_device_size_his` (`upt_time`,`type`,`total`,`used`,`code`,`data`,`cache`,`_id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement sQLiteStatement, Object obj) {
        DeviceSizeHistory deviceSizeHistory = (DeviceSizeHistory) obj;
        // Bind indexes follow the column list, so the id goes last, at index 8.
        sQLiteStatement.鼛(deviceSizeHistory.updateTime, 1);
        sQLiteStatement.鼛(deviceSizeHistory.type, 2);
        sQLiteStatement.鼛(deviceSizeHistory.totalSize, 3);
        sQLiteStatement.鼛(deviceSizeHistory.usedSize, 4);
        sQLiteStatement.鼛(deviceSizeHistory.codeSize, 5);
        sQLiteStatement.鼛(deviceSizeHistory.dataSize, 6);
        sQLiteStatement.鼛(deviceSizeHistory.cacheSize, 7);
        sQLiteStatement.鼛(deviceSizeHistory.id, 8);
    }
}
