package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PkgMiscUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final String 驐() {
        // Six placeholders: five SET values, then the WHERE key. Binding recordId to both rewrites
        // _id to itself.
        return "UPDATE OR ABORT `_pkgs_misc` SET `locale` = ?,`boot_cnt` = ?,`seq_num` = ?,`upt_time` = ?,`_id` = ? WHERE `_id` = ?";
    }

    @Override
    public final void 鬤(SQLiteStatement sqlLiteStatement, Object data) {
        AppPackageMisc misc = (AppPackageMisc)data;
        sqlLiteStatement.钂(1, misc.locale);
        sqlLiteStatement.鼛(misc.bootCount, 2);
        sqlLiteStatement.鼛(misc.sequenceNum, 3);
        sqlLiteStatement.鼛(misc.updateTime, 4);
        sqlLiteStatement.鼛(misc.recordId, 5);
        sqlLiteStatement.鼛(misc.recordId, 6);
    }
}
