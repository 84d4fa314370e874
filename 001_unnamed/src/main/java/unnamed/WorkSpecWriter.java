/*
 * Transform that takes an SQLiteConnection, passes it with the stored WorkSpec to a member of the
 * WorkManager DAO, and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import kotlin.Unit;

public final class WorkSpecWriter implements Transform {
    public final WorkSpec spec;
    public final WorkSpecDao_Impl dao;

    public WorkSpecWriter(WorkSpecDao_Impl dao, WorkSpec workSpec) {
        this.dao = dao;
        this.spec = workSpec;
    }

    @Override
    public final Object apply(Object _connection) {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        this.dao.驐.齻(connection, this.spec);
        return Unit.INSTANCE;
    }
}
