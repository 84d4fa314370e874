package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Returns every history row matching type and uptTime; the list is empty when none match.
 */
public final class DeviceSizeHistoryQuery implements Transform {
	public final long uptTime;

	public DeviceSizeHistoryQuery(long uptTime) {
		this.uptTime = uptTime;
	}

	@Override
	public final Object apply(Object arg) {
		long uptTime = this.uptTime;
		SQLiteStatement _stmt = ((SQLiteConnection) arg)
				.prepare("SELECT * FROM _device_size_his WHERE type = ? AND upt_time = ?");
		ArrayList _result;
		try {
			_stmt.鼛(0, 1);
			_stmt.鼛(uptTime, 2);
			// Columns are looked up by name, so the column order of SELECT * does not matter.
			int _columnIndexOfUptTime = SQLiteStatementUtil.驐(_stmt, "upt_time");
			int _columnIndexOfType = SQLiteStatementUtil.驐(_stmt, "type");
			int _columnIndexOfTotal = SQLiteStatementUtil.驐(_stmt, "total");
			int _columnIndexOfUsed = SQLiteStatementUtil.驐(_stmt, "used");
			int _columnIndexOfCode = SQLiteStatementUtil.驐(_stmt, "code");
			int _columnIndexOfData = SQLiteStatementUtil.驐(_stmt, "data");
			int _columnIndexOfCache = SQLiteStatementUtil.驐(_stmt, "cache");
			int _columnIndexOf_id = SQLiteStatementUtil.驐(_stmt, "_id");
			_result = new ArrayList<>();
			while (_stmt.step()) {
				long rowUptTime = _stmt.getLong(_columnIndexOfUptTime);
				// The stored type is narrowed to int.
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
			// Closed in all cases, including when a read throws midway.
			_stmt.close();
		}
		return _result;
	}
}
