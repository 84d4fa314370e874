/*
 * Fetches the most recent _app_size_his row for a given type and pid through the query object
 * passed to invoke, and turns it into an AppSizeHistory inside a list. Because of ORDER BY
 * upt_time DESC LIMIT 1, the list holds at most one entry, and it is empty when nothing matches.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AppSizeHistoryLoader implements Function1 {
    public final byte type;
    public final long pid;

    public AppSizeHistoryLoader(int type, long pid) {
        this.type = (byte) type;
        this.pid = pid;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection manager = (SQLiteConnection) obj;
        SQLiteStatement cursor = manager.prepare("SELECT * FROM _app_size_his WHERE type = ? AND pid = ? ORDER BY upt_time DESC LIMIT 1");

        try {
            // Parameters are bound 1-based in placeholder order: type first, then pid.
            cursor.bindLong(1, type);
            cursor.bindLong(2, pid);
            // Column positions are resolved by name once before iterating, so the loop reads by
            // index and does not depend on the table's column order.
            int uptTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "upt_time");
            int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "type");
            int pidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pid");
            int verCodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ver_code");
            int verNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ver_name");
            int codeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "code");
            int dataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "data");
            int cacheColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cache");
            int extCodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ext_code");
            int extDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ext_data");
            int extCacheColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ext_cache");
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "_id");
            ArrayList list = new ArrayList();

            while (cursor.step()) {
                long uptTime = cursor.getLong(uptTimeColumn);
                // type is read as a long and narrowed to int for the AppSizeHistory constructor.
                int rowType = (int) cursor.getLong(typeColumn);
                long rowPid = cursor.getLong(pidColumn);
                long verCode = cursor.getLong(verCodeColumn);
                String verName = cursor.getText(verNameColumn);
                long code = cursor.getLong(codeColumn);
                long data = cursor.getLong(dataColumn);
                long cache = cursor.getLong(cacheColumn);
                long extCode = cursor.getLong(extCodeColumn);
                long extData = cursor.getLong(extDataColumn);
                long extCache = cursor.getLong(extCacheColumn);
                long id = cursor.getLong(idColumn);
                list.add(new AppSizeHistory(uptTime, rowType, rowPid, verCode, verName, code, data, cache, extCode, extData, extCache, id));
            }

            return list;
        } finally {
            // Closing in finally releases the cursor even when binding or a read throws.
            cursor.close();
        }
    }
}
