/*
 * Pairs a DAO with one AppPackageMisc row, so that when given an SQLite connection it inserts the
 * row through the DAO's insert adapter and returns the new row id.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class InsertPkgMiscAction implements Function1 {
    public final PkgMiscDao owner;
    public final AppPackageMisc row;

    public InsertPkgMiscAction(PkgMiscDao pkgMiscDao, AppPackageMisc appPackageMisc) {
        this.owner = pkgMiscDao;
        this.row = appPackageMisc;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.owner.insertAdapter.insertAndReturnId((SQLiteConnection) obj, this.row);
    }
}
