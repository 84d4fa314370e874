/*
 * Reads each row of the _pkg table whose installed column is not zero and turns it into an
 * AppPackageInfo. The rows are added in the order the statement steps through them. It runs as a
 * Transform on the SQLiteConnection passed in and prepares one statement. It looks up all nine
 * column indexes by name once, then reads the rows. The finally block closes the statement whether
 * the read ends normally or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class InstalledPackageLoader implements Transform {

	@Override
	public final Object apply(Object obj) {
		SQLiteConnection _connection = (SQLiteConnection) obj;
		final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM _pkg WHERE installed != 0");
		try {
			// If any named column is missing, getColumnIndexOrThrow fails here, before any row is
			// read.
			final int _columnIndexOfPkgName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg_name");
			final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_name");
			final int _columnIndexOfVersionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ver_code");
			final int _columnIndexOfVersionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ver_name");
			final int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upt_time");
			final int _columnIndexOfInstalledTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ins_time");
			final int _columnIndexOfAiFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ai_flags");
			final int _columnIndexOfInstalled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "installed");
			final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
			final ArrayList<AppPackageInfo> _result = new ArrayList<AppPackageInfo>();
			while (_stmt.step()) {
				final String _tmpPackageName;
				_tmpPackageName = _stmt.getText(_columnIndexOfPkgName);
				final String _tmpAppName;
				_tmpAppName = _stmt.getText(_columnIndexOfAppName);
				final long _tmpVersionCode;
				_tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode);
				final String _tmpVersionName;
				_tmpVersionName = _stmt.getText(_columnIndexOfVersionName);
				final long _tmpUpdatedTime;
				_tmpUpdatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
				final long _tmpInstalledTime;
				_tmpInstalledTime = _stmt.getLong(_columnIndexOfInstalledTime);
				final int _tmpAiFlags;
				// ai_flags is read as a long and narrowed to int, which keeps only its low 32
				// bits.
				_tmpAiFlags = (int) (_stmt.getLong(_columnIndexOfAiFlags));
				final boolean _tmpInstalled;
				final int _tmp;
				_tmp = (int) (_stmt.getLong(_columnIndexOfInstalled));
				// Any non-zero stored value counts as installed, so 1 and 2 both give true. With
				// the WHERE clause above, this is true for each row returned.
				_tmpInstalled = _tmp != 0;
				final long _tmpId;
				_tmpId = _stmt.getLong(_columnIndexOfId);
				_result.add(new AppPackageInfo(_tmpPackageName, _tmpAppName, _tmpVersionCode, _tmpVersionName, _tmpUpdatedTime, _tmpInstalledTime, _tmpAiFlags, _tmpInstalled, _tmpId));
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}
}
