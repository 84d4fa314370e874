/*
 * Deletes a single _pkgs_misc row by _id, binding the record's recordId to the only placeholder.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PkgMiscDeleteAdapter extends EntityDeleteOrUpdateAdapter {

    @Override
    public final String createQuery() {
        return "DELETE FROM `_pkgs_misc` WHERE `_id` = ?";
    }
    @Override
    public final void bind(SQLiteStatement sqLiteStatement, Object data) {
        // The argument must be an AppPackageMisc or the cast fails.
        sqLiteStatement.bindLong(1, ((AppPackageMisc)data).recordId);
    }

    public PkgMiscDeleteAdapter() {

    }
}
