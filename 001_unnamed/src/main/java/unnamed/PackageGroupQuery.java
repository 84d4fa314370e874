/*
 * Query closure that selects every _pkg_group row whose gid equals the captured group id. It maps
 * each row to a PkgGroupKey of (pid, gid) and returns them as a list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PackageGroupQuery implements Function1 {
    public final long $gid;

    public PackageGroupQuery(long gid) {
        this.$gid = gid;
    }

    @Override
    public final Object invoke(Object connection) {
        long gid = this.$gid;
		SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare("SELECT * FROM _pkg_group WHERE gid = ?");
		try {
			// SQLite parameters are 1-based, so the single ? is bound at index 1.
			int _argIndex = 1;
			_stmt.bindLong(_argIndex, gid);
			// Column positions are looked up by name once, and the lookup throws if either column
			// is missing; the loop then reads by index.
			final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
			final int _columnIndexOfGid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gid");
			final List<PkgGroupKey> _result;
			// When no row matches, the result is an empty list, not null.
			_result = new ArrayList<>(); 
			while (_stmt.step()) {
				final PkgGroupKey _item;
				final long _tmpPid;
				_tmpPid = _stmt.getLong(_columnIndexOfPid);
				final long _tmpGid;
				_tmpGid = _stmt.getLong(_columnIndexOfGid);
				_item = new PkgGroupKey(_tmpPid, _tmpGid);
				_result.add(_item);
			}
			return _result;
		} finally {
			// The statement is closed on every path, including when binding or stepping throws.
			_stmt.close();
		}
    }
}
