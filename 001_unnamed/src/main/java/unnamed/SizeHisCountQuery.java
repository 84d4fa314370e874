package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Counts the _app_size_his rows.
 */
public final class SizeHisCountQuery implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare("SELECT COUNT(*) FROM _app_size_his");
        try {
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }
}
