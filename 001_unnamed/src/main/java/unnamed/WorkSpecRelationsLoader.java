/*
 * Transform that casts its argument to ArrayMap, passes it with the stored connection to dao.ェ,
 * and returns Unit.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;
import kotlin.Unit;

/// Loads the relations for the keys of the given map over the connection.
public final class WorkSpecRelationsLoader implements Transform {
    public final WorkSpecDao_Impl dao;
    public final SQLiteConnection connection;

    public WorkSpecRelationsLoader(WorkSpecDao_Impl impl, SQLiteConnection connection) {
        dao = impl;
        this.connection = connection;
    }

    @Override
    public final Object apply(Object map) {
        ArrayMap relations = (ArrayMap) map;
        WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
        // Any loaded relations come only through this call, because apply always returns Unit.
        dao.ェ(connection, relations);
        return Unit.INSTANCE;
    }
}
