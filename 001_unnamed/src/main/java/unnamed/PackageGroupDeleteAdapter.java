/*
 * Room delete adapter for _pkg_group. It removes the row that matches both ids of a PkgGroupKey,
 * binding the group id first and then the package id.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PackageGroupDeleteAdapter extends EntityDeleteOrUpdateAdapter {
	@Override
	public final String createQuery() {
		return "DELETE FROM `_pkg_group` WHERE `gid` = ? AND `pid` = ?";
	}

	@Override
	public final void bind(SQLiteStatement statement, Object obj) {
		PkgGroupKey group = (PkgGroupKey) obj;
		statement.bindLong(1, group.groupId);
		statement.bindLong(2, group.pkgId);
	}
}
