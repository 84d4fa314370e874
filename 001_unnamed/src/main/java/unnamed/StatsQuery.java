/*
 * A function for a Room connection that runs one SQL query and turns each row into a
 * DeviceSizeHistory. invoke prepares the SQL on the given connection, binds the integer arguments,
 * then binds the time range right after them. It then reads eight named columns row by row and
 * closes the statement in a finally block. Any throwable is rethrown unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StatsQuery implements Function1 {
    public final String sql;
    public final List bindArgs;
    /**
     * Index of the last list argument; the start and end times are bound at the two positions
     * after it.
     */
    public final int startArg;
    public final long startTime;
    public final long endTime;

    public StatsQuery(String sql, List bindArgs, int startArg, long startTime, long endTime) {
        this.sql = sql;
        this.bindArgs = bindArgs;
        this.startArg = startArg;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public Object invoke(Object connection) {
        try {
            List bindArgs = this.bindArgs;
            int startArg = this.startArg;
            long startTime = this.startTime;
            long endTime = this.endTime;
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);

            ArrayList result;
            try {
                Iterator iterator = bindArgs.iterator();

                // SQLite parameters are 1-based. Each value is narrowed with intValue before
                // binding, so a value outside int range wraps; for example 5000000000 binds as
                // 705032704.
                for (int index = 1; iterator.hasNext(); ++index) {
                    statement.bindLong(index, ((Number) iterator.next()).intValue());
                }

                // For the times to follow the list, startArg must equal bindArgs.size(). Example:
                // 3 arguments fill positions 1 to 3, and startArg 3 puts startTime at 4 and
                // endTime at 5.
                statement.bindLong(startArg + 1, startTime);
                statement.bindLong(startArg + 2, endTime);
                // Each lookup throws if the result set lacks that column, before any row is read.
                int uptTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upt_time");
                int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int totalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total");
                int usedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "used");
                int codeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
                int dataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
                int cacheIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache");
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                result = new ArrayList();

                while (statement.step()) {
                    long uptTime = statement.getLong(uptTimeIndex);
                    // The type column is narrowed to int; every other column is kept as long.
                    int type = (int) statement.getLong(typeIndex);
                    long total = statement.getLong(totalIndex);
                    long used = statement.getLong(usedIndex);
                    long code = statement.getLong(codeIndex);
                    long data = statement.getLong(dataIndex);
                    long cache = statement.getLong(cacheIndex);
                    long id = statement.getLong(idIndex);
                    result.add(new DeviceSizeHistory(uptTime, type, total, used, code, data, cache, id));
                }
            } finally {
                // The statement is closed whether stepping finishes or throws.
                statement.close();
            }
            return result;
        } catch (Throwable thrown) {
            // Errors reach the caller as the same exception object, checked ones included.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unwrapped. The
        // RuntimeException return type lets callers write throw rethrow(...) to end a path.
        throw (T) thrown;
    }
}
