/*
 * Write callback that, given an SQLiteConnection, inserts the stored PkgGroupKey through the DAO's
 * insertAdapter and returns insertAndReturnId's result, the id of the new row.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class ConnectionWriteAction implements Function1 {
    public final PackageGroupDao owner;
    public final PkgGroupKey argument;

    public ConnectionWriteAction(PackageGroupDao packageGroupDao, PkgGroupKey pkgGroupKey) {
        this.owner = packageGroupDao;
        this.argument = pkgGroupKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        return this.owner.insertAdapter.insertAndReturnId(_connection, this.argument);
    }
}
