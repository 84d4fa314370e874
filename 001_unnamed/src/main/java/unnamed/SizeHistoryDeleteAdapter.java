/*
 * Supplies Room the SQL that deletes one _device_size_his row by primary key, binding the entity's
 * m_lId as the only parameter.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class SizeHistoryDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `_device_size_his` WHERE `_id` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement sQLiteStatement, Object obj) {
        sQLiteStatement.bindLong(1, ((DeviceSizeHistory) obj).m_lId);
    }
}
