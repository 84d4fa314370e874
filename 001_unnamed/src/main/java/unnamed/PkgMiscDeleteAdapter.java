package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PkgMiscDeleteAdapter extends EntityDeleteOrUpdateAdapter {

    @Override
    public final String 驐() {
        // Deletes by primary key alone. The single placeholder takes recordId.
        return "DELETE FROM `_pkgs_misc` WHERE `_id` = ?";
    }
    @Override
    public final void 鬤(SQLiteStatement sqLiteStatement, Object data) {
        sqLiteStatement.bindLong(1, ((AppPackageMisc)data).recordId);
    }

    public PkgMiscDeleteAdapter() {

    }
}
