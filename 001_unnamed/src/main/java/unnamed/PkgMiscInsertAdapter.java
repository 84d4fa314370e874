/*
 * Inserts one AppPackageMisc as a _pkgs_misc row. bind fills the five placeholders from the
 * record's fields.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PkgMiscInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // OR IGNORE makes a conflicting row, such as an existing _id, be skipped silently, keeping
        // the old values.
        return "INSERT OR IGNORE INTO `_pkgs_misc` (`locale`,`boot_cnt`,`seq_num`,`upt_time`,`_id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object data) {
        AppPackageMisc misc = (AppPackageMisc) data;
        // The bind order must follow the column list: locale, boot_cnt, seq_num, upt_time, _id.
        statement.bindText(1, misc.locale);
        statement.bindLong(2, misc.bootCount);
        statement.bindLong(3, misc.sequenceNum);
        statement.bindLong(4, misc.updateTime);
        statement.bindLong(5, misc.recordId);
    }
}
