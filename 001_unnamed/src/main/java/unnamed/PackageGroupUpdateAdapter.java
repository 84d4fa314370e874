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
		statement.鼛(group.pkgId, 1);
		long groupId = group.groupId;
		statement.鼛(groupId, 2);
		// Placeholders 1-2 set the new values and 3-4 find the row by gid, then pid. The same key
		// fills both pairs.
		statement.鼛(groupId, 3);
		statement.鼛(group.pkgId, 4);
	}
}
