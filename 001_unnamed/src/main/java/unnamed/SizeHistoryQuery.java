/*
 * Reads the most recent _app_size_his row for one type and pid pair and maps it to AppSizeHis.
 * invoke receives the SQLite connection from its caller and binds the two filters. It then
 * resolves every column index by name, steps through the result and closes the statement on every
 * path. The returned list has at most one entry because of LIMIT 1, and it is empty when no row
 * matches.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class SizeHistoryQuery implements Function1 {

    public final int type;
    public final long pid;

    /**
     * The constructor takes pid first and type second, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public SizeHistoryQuery(long pid, int type) {
        this.type = type;
        this.pid = pid;
    }

    @Override
    public final Object invoke(Object connection) {
        int type = this.type;
        long pid = this.pid;
        SQLiteStatement sqlStatement = ((SQLiteConnection) connection).prepare(
                "SELECT * FROM _app_size_his WHERE type = ? AND pid = ? ORDER BY upt_time DESC LIMIT 1");
        try {
            // Placeholders are numbered from 1: slot 1 filters on type, widened from int to long,
            // and slot 2 filters on pid.
            sqlStatement.bindLong(1, type);
            sqlStatement.bindLong(2, pid);
            // getColumnIndexOrThrow fails if a column is missing, so a table lacking any of these
            // twelve names throws before a single row is read.
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "upt_time");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "type");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "pid");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "ver_code");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "ver_name");
            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "code");
            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "data");
            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "cache");
            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "ext_code");
            int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "ext_data");
            int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "ext_cache");
            int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "_id");
            ArrayList arrayList = new ArrayList();
            while (sqlStatement.step()) {
                // Arguments follow the AppSizeHis constructor order with _id last. type is read as
                // a long and narrowed to int, and ver_name is the only column read as text.
                arrayList.add(new AppSizeHis(
                        sqlStatement.getLong(columnIndex),
                        (int) sqlStatement.getLong(columnIndex2),
                        sqlStatement.getLong(columnIndex3),
                        sqlStatement.getLong(columnIndex4),
                        sqlStatement.getText(columnIndex5),
                        sqlStatement.getLong(columnIndex6),
                        sqlStatement.getLong(columnIndex7),
                        sqlStatement.getLong(columnIndex8),
                        sqlStatement.getLong(columnIndex9),
                        sqlStatement.getLong(columnIndex10),
                        sqlStatement.getLong(columnIndex11),
                        sqlStatement.getLong(columnIndex12)));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement even when binding, column lookup or
            // stepping throws.
            sqlStatement.close();
        }
    }
}
