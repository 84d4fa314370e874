package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Runs the DAO's update adapter over all given rows on a connection and returns the number of
 * rows it updated.
 */
public final class UpdateAllAction implements Function1 {
    public final SizeHistoryDao_Impl dao;
    public final ArrayList items;

    public UpdateAllAction(SizeHistoryDao_Impl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.dao.__updateAdapterOfDeviceSizeHistory.handleMultiple((SQLiteConnection) obj, this.items);
    }
}
