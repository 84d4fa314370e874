/*
 * Prepares the given SQL on the connection passed in and binds every argument as a long. It steps
 * the statement once and returns the connection's total changed-row count. The statement is closed
 * whether or not binding or stepping throws, and any throwable is rethrown unchanged rather than
 * wrapped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

// 局部类，把参数替换到sql语句中
public final class BindingStatementAction implements Function1 {
    public final String sql;
    public final List bindArgs;

    public BindingStatementAction(String sql, List bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object invoke(Object conn) {
        try {
            SQLiteConnection connection = (SQLiteConnection) conn;
            final SQLiteStatement statement = connection.prepare(this.sql);
            int changed;
            try {
                // 绑定参数
                var iterator = this.bindArgs.iterator();
                // SQLite parameter indexes start at 1, so the first list element binds to
                // parameter 1.
                var i = 1;
                while (iterator.hasNext()) {
                    // Each argument must be a Number; a fractional value is truncated, so 2.7
                    // binds as 2.
                    statement.bindLong(i, ((Number) iterator.next()).longValue());
                    ++i;
                }
                // 执行插入或更新
                statement.step();
                // 执行结果
                changed = SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                statement.close();
            }
            return changed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
