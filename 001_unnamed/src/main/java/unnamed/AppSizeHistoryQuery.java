/*
 * Queries the _app_size_his table through a given SQLite connection and returns every row whose
 * type is 0 and whose upt_time and pid match the stored values. Each row becomes an AppSizeHis,
 * and the result list is empty when nothing matches. The statement is closed in the finally block
 * even when binding, column lookup or row mapping throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class AppSizeHistoryQuery implements Function1 {
    public final long uptTime;
    public final long pid;

    public AppSizeHistoryQuery(final long uptTime, final long pid) {
        super();
        this.uptTime = uptTime;
        this.pid = pid;
    }

    @Override
    public final Object invoke(Object k) {
        long uptTime = this.uptTime;
        long pid = this.pid;
        String sql = "SELECT * FROM _app_size_his WHERE type = ? AND upt_time = ? AND pid = ?";
        SQLiteConnection connection = (SQLiteConnection) k;
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // The type column is bound to the constant 0, so this query can only return rows of
            // type 0.
            statement.bindLong(1, 0);
            statement.bindLong(2, uptTime);
            statement.bindLong(3, pid);
            // Indices are looked up by column name, so the column order of SELECT * does not
            // matter. A missing column throws before any row is read.
            int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upt_time");
            int index2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int index3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pid");
            int index4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ver_code");
            int index5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ver_name");
            int index6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
            int index7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            int index8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache");
            int index9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_code");
            int index10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_data");
            int index11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_cache");
            int index12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                // The argument order must match the AppSizeHis constructor: upt_time first, type
                // narrowed to int, ver_name as text, and _id last.
                result.add(new AppSizeHis(
                        statement.getLong(index),
                        (int) statement.getLong(index2),
                        statement.getLong(index3),
                        statement.getLong(index4),
                        statement.getText(index5),
                        statement.getLong(index6),
                        statement.getLong(index7),
                        statement.getLong(index8),
                        statement.getLong(index9),
                        statement.getLong(index10),
                        statement.getLong(index11),
                        statement.getLong(index12)));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
