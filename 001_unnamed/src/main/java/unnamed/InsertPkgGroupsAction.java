package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Inserts the PkgGroupKey rows through the DAO's insert adapter and returns their row ids (-1 for
 * a row it ignored).
 */
public final class InsertPkgGroupsAction implements Function1 {
    public final PackageGroupDao owner;
    public final List items;

    public InsertPkgGroupsAction(PackageGroupDao packageGroupDao, List list) {
        this.owner = packageGroupDao;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.owner.insertAdapter.insertAndReturnIdsArray((SQLiteConnection) obj, this.items);
    }
}
