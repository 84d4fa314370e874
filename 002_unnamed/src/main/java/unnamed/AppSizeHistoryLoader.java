/*
 * Fetches the most recent _app_size_his row for a given type and pid through the query object
 * passed to invoke, and turns it into an AppSizeHistory inside a list. Because of ORDER BY
 * upt_time DESC LIMIT 1, the list holds at most one entry, and it is empty when nothing matches.
 */
package unnamed;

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
        ActionReceiver2 manager = (ActionReceiver2) obj;
        Cursor2 cursor = manager.query("SELECT * FROM _app_size_his WHERE type = ? AND pid = ? ORDER BY upt_time DESC LIMIT 1");

        try {
            // Parameters are bound 1-based in placeholder order: type first, then pid.
            cursor.bind(1, type);
            cursor.bind(2, pid);
            // Column positions are resolved by name once before iterating, so the loop reads by
            // index and does not depend on the table's column order.
            int uptTimeColumn = ArrayChecks.getColumnIndex(cursor, "upt_time");
            int typeColumn = ArrayChecks.getColumnIndex(cursor, "type");
            int pidColumn = ArrayChecks.getColumnIndex(cursor, "pid");
            int verCodeColumn = ArrayChecks.getColumnIndex(cursor, "ver_code");
            int verNameColumn = ArrayChecks.getColumnIndex(cursor, "ver_name");
            int codeColumn = ArrayChecks.getColumnIndex(cursor, "code");
            int dataColumn = ArrayChecks.getColumnIndex(cursor, "data");
            int cacheColumn = ArrayChecks.getColumnIndex(cursor, "cache");
            int extCodeColumn = ArrayChecks.getColumnIndex(cursor, "ext_code");
            int extDataColumn = ArrayChecks.getColumnIndex(cursor, "ext_data");
            int extCacheColumn = ArrayChecks.getColumnIndex(cursor, "ext_cache");
            int idColumn = ArrayChecks.getColumnIndex(cursor, "_id");
            ArrayList list = new ArrayList();

            while (cursor.moveToNext()) {
                long uptTime = cursor.getLong(uptTimeColumn);
                // type is read as a long and narrowed to int for the AppSizeHistory constructor.
                int rowType = (int) cursor.getLong(typeColumn);
                long rowPid = cursor.getLong(pidColumn);
                long verCode = cursor.getLong(verCodeColumn);
                String verName = cursor.getString(verNameColumn);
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
