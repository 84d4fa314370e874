package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

/**
 * Runs the package group update adapter over all items on the given connection and returns its
 * result unchanged.
 */
public final class ConnectionCallback implements Transform {
    public final PackageGroupDao dao;
    public final ArrayList items;

    public ConnectionCallback(PackageGroupDao packageGroupDao, ArrayList arrayList) {
        this.dao = packageGroupDao;
        this.items = arrayList;
    }

    @Override // unnamed.Transform
    public final Object apply(Object obj) {
        return this.dao.updateAdapter.handleMultiple((SQLiteConnection) obj, this.items);
    }
}
