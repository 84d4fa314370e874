/*
 * Rewrites all five columns of the _pkgs_misc row whose _id matches the record's recordId.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PkgMiscUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its changes.
        return "UPDATE OR ABORT `_pkgs_misc` SET `locale` = ?,`boot_cnt` = ?,`seq_num` = ?,`upt_time` = ?,`_id` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement sqlLiteStatement, Object data) {
        AppPackageMisc misc = (AppPackageMisc)data;
        sqlLiteStatement.bindText(1, misc.locale);
        sqlLiteStatement.bindLong(2, misc.bootCount);
        sqlLiteStatement.bindLong(3, misc.sequenceNum);
        sqlLiteStatement.bindLong(4, misc.updateTime);
        sqlLiteStatement.bindLong(5, misc.recordId);
        // The sixth placeholder is the WHERE key. Binding recordId twice sets _id to its own value
        // and selects that same row.
        sqlLiteStatement.bindLong(6, misc.recordId);
    }
}
