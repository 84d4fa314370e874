/*
 * Wraps a DAO and a list as a one-argument function: given a SQLite connection, it hands the whole
 * list to the DAO's update adapter and returns that adapter's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

public final class ConnectionCallback implements Function1 {
    public final PackageGroupDao dao;
    public final ArrayList items;

    public ConnectionCallback(PackageGroupDao packageGroupDao, ArrayList arrayList) {
        this.dao = packageGroupDao;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.dao.updateAdapter.handleMultiple((SQLiteConnection) obj, this.items);
    }
}
