package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Reads the _pkgs_misc row as an AppPackageMisc, or null when the table is empty.
 */
public final class ReadCallable implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare("SELECT * FROM _pkgs_misc LIMIT 1");
        try {
            final int _locale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locale");
            final int _bootCnt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "boot_cnt");
            final int _seqNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seq_num");
            final int _uptTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upt_time");
            final int _id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
            if (!_stmt.step()) {
                return null;
            }
            return new AppPackageMisc((int) _stmt.getLong(_bootCnt), (int) _stmt.getLong(_seqNum),
                    (int) _stmt.getLong(_id), _stmt.getLong(_uptTime), _stmt.getText(_locale));
        } finally {
            _stmt.close();
        }
    }
}
