package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

/**
 * Inserts ids through the owner's updateAdapter on the given connection and returns that call's
 * result.
 */
public final class InsertListAction implements Function1 {
    public final AppSizeHisDao owner;
    public final ArrayList ids;

    public InsertListAction(AppSizeHisDao appSizeHisDao, ArrayList arrayList) {
        this.owner = appSizeHisDao;
        this.ids = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        return owner.updateAdapter.insert((SQLiteConnection) obj, ids);
    }
}
