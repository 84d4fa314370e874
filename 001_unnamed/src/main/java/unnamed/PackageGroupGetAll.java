package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every _pkg_group row as a PkgGroupKey(pid, gid).
 */
public final class PackageGroupGetAll implements Function1 {
    public final int kind;

    public PackageGroupGetAll(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare("SELECT * FROM _pkg_group");
        try {
            final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
            final int _columnIndexOfGid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gid");
            final List<PkgGroupKey> _result = new ArrayList<>();
            while (_stmt.step()) {
                _result.add(new PkgGroupKey(_stmt.getLong(_columnIndexOfPid), _stmt.getLong(_columnIndexOfGid)));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
