/*
 * Function bound to a work-info DAO and an SQLite connection. Given an ArrayMap, it hands the
 * connection and the map to the DAO and returns Unit.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RawWorkInfoCollector implements Function1 {
    public final RawWorkInfoDao_Impl dao;
    public final SQLiteConnection connection;

    public RawWorkInfoCollector(RawWorkInfoDao_Impl dao, SQLiteConnection connection) {
        super();
        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object value) {
        // The input must be an ArrayMap, and any other type fails this cast before the DAO is
        // called.
        ArrayMap map = (ArrayMap) value;
        RawWorkInfoDao_Impl.Companion companion = RawWorkInfoDao_Impl.驐;
        this.dao.齻(this.connection, map);
        return Unit.INSTANCE;
    }
}
