package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

/**
 * Updates the rows through the owner's update adapter on the given connection and returns the
 * number of rows changed.
 */
public final class UpdateAppSizeHisListAction implements Function1 {
    public final AppSizeHisDao owner;
    public final ArrayList rows;

    public UpdateAppSizeHisListAction(AppSizeHisDao appSizeHisDao, ArrayList arrayList) {
        this.owner = appSizeHisDao;
        this.rows = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        return owner.__updateAdapterOfAppSizeHis.handleMultiple((SQLiteConnection) obj, rows);
    }
}
