/*
 * Room insert adapter that binds a PkgGroupKey's package id and then its group id. INSERT OR
 * IGNORE skips a row that conflicts instead of failing.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PackageGroupInsertAdapter extends EntityInsertAdapter {
	@Override
	public final String createQuery() {
		return "INSERT OR IGNORE INTO `_pkg_group` (`pid`,`gid`) VALUES (?,?)";
	}

	@Override
	public final void bind(SQLiteStatement statement, Object obj) {
		PkgGroupKey group = (PkgGroupKey) obj;
		statement.bindLong(1, group.pkgId);
		statement.bindLong(2, group.groupId);
	}
}
