/*
 * Runs a raw SQL query against the database passed to invoke and maps each row to a
 * DeviceSizeHistory. Parameters are bound by position: the integer args first, then two trailing
 * long values. The SQL must therefore have argCount + 2 placeholders.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class UsageStatsQuery implements Function1 {

    public final String sql;

    public final List args;

    public final int argCount;

    public final long time;

    public UsageStatsQuery(String sql, List args, int argCount, long time) {
        this.sql = sql;
        this.args = args;
        this.argCount = argCount;
        this.time = time;
    }

    @Override
    public final Object invoke(Object db) {
        SQLiteStatement cursor = ((SQLiteConnection) db).prepare(this.sql);
        try {
            int index = 1;
            // Indices start at 1. With args [3, 5] and argCount 2, slot 1 gets 3, slot 2 gets 5,
            // slot 3 gets Long.MIN_VALUE and slot 4 gets time. This only lines up when args holds
            // exactly argCount elements.
            for (Object arg : (Iterable) this.args) {
                cursor.bindLong(index, ((Number) arg).intValue());
                index++;
            }
            cursor.bindLong(this.argCount + 1, Long.MIN_VALUE);
            cursor.bindLong(this.argCount + 2, this.time);
            // Column positions are looked up once by name, before the loop, rather than for every
            // row.
            int colTime = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "upt_time");
            int colType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "type");
            int colTotal = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "total");
            int colUsed = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "used");
            int colCode = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "code");
            int colData = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "data");
            int colCache = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cache");
            int colId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "_id");
            List rows = new ArrayList<>();
            while (cursor.step()) {
                // Each row becomes one DeviceSizeHistory; the type column is read as a long and
                // narrowed to int.
                rows.add(new DeviceSizeHistory(
                    cursor.getLong(colTime),
                    (int) cursor.getLong(colType),
                    cursor.getLong(colTotal),
                    cursor.getLong(colUsed),
                    cursor.getLong(colCode),
                    cursor.getLong(colData),
                    cursor.getLong(colCache),
                    cursor.getLong(colId)));
            }
            return rows;
        } finally {
            // Runs on success and on any exception, so the cursor is closed either way.
            cursor.close();
        }
    }
}
