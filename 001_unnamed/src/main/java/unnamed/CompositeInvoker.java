package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class CompositeInvoker implements Function1 {
    public final AppSizeHisDao dao;
    public final AppSizeHis entity;

    public CompositeInvoker(AppSizeHisDao appSizeHisDao, AppSizeHis appSizeHis) {
        this.dao = appSizeHisDao;
        this.entity = appSizeHis;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a SQLiteConnection, otherwise the cast throws; the update adapter's
        // handle result (rows changed) is returned as is.
        SQLiteConnection connection = (SQLiteConnection) obj;
        return this.dao.__updateAdapterOfAppSizeHis.handle(connection, this.entity);
    }
}
