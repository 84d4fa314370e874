/*
 * Room update adapter for _pkg_group. The SET values and the WHERE values come from the same
 * PkgGroupKey, so the matching row is written back with its own package and group ids.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PackageGroupUpdateAdapter extends EntityDeleteOrUpdateAdapter {
	@Override
	public final String createQuery() {
		return "UPDATE OR ABORT `_pkg_group` SET `pid` = ?,`gid` = ? WHERE `gid` = ? AND `pid` = ?";
	}

	@Override
	public final void bind(SQLiteStatement statement, Object obj) {
		PkgGroupKey group = (PkgGroupKey) obj;
		statement.bindLong(1, group.pkgId);
		long groupId = group.groupId;
		statement.bindLong(2, groupId);
		statement.bindLong(3, groupId);
		statement.bindLong(4, group.pkgId);
	}
}
