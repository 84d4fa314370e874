package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Inserts the AppPackageMisc rows through the DAO's insert adapter and returns their row ids (-1
 * for a row it ignored).
 */
public final class InsertAllCallable implements Function1 {
    public final PkgMiscDao owner;
    public final List items;

    public InsertAllCallable(PkgMiscDao pkgMiscDao, List list) {
        this.owner = pkgMiscDao;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.owner.insertAdapter.insertAndReturnIdsArray((SQLiteConnection) obj, this.items);
    }
}
