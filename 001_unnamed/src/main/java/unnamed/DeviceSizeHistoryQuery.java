/*
 * Reads the device size history rows for one upt_time into a list of DeviceSizeHistory objects.
 * The query is fixed to type 0, so only rows of that type come back, and no match gives an empty
 * list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class DeviceSizeHistoryQuery implements Function1 {
	public final long uptTime;

	public DeviceSizeHistoryQuery(long uptTime) {
		this.uptTime = uptTime;
	}

	@Override
	public final Object invoke(Object arg) {
		long uptTime = this.uptTime;
		SQLiteStatement _stmt = ((SQLiteConnection) arg)
				.prepare("SELECT * FROM _device_size_his WHERE type = ? AND upt_time = ?");
		ArrayList _result;
		try {
			// Parameters are 1-based: index 1 binds type to 0, and index 2 binds the captured
			// upt_time.
			_stmt.bindLong(1, 0);
			_stmt.bindLong(2, uptTime);
			// Each column position is looked up by name once before stepping, so the loop does not
			// depend on the table's column order. A missing column throws before any row is read.
			int _columnIndexOfUptTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upt_time");
			int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
			int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
			int _columnIndexOfUsed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "used");
			int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
			int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
			int _columnIndexOfCache = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cache");
			int _columnIndexOf_id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
			_result = new ArrayList<>();
			while (_stmt.step()) {
				long rowUptTime = _stmt.getLong(_columnIndexOfUptTime);
				// The type column is read as a long and narrowed to int.
				int type = (int) _stmt.getLong(_columnIndexOfType);
				long total = _stmt.getLong(_columnIndexOfTotal);
				long used = _stmt.getLong(_columnIndexOfUsed);
				long code = _stmt.getLong(_columnIndexOfCode);
				long data = _stmt.getLong(_columnIndexOfData);
				long cache = _stmt.getLong(_columnIndexOfCache);
				long id = _stmt.getLong(_columnIndexOf_id);
				_result.add(new DeviceSizeHistory(rowUptTime, type, total, used, code, data, cache, id));
			}
		} finally {
			// Closing in finally releases the statement even when binding or reading throws; the
			// exception still propagates.
			_stmt.close();
		}
		return _result;
	}
}
