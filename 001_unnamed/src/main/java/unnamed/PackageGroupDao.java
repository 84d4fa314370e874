/*
 * Room data access for the _pkg_group table, which pairs package ids with group ids. Reads run
 * through DBUtil.performBlocking as read-only and outside a transaction. Writes run through
 * DBUtil.performSuspending in a write transaction. Each call hands its SQL work to a separate
 * action object. Several of these objects receive this DAO, which lets them reach its
 * insertAdapter and updateAdapter fields.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PackageGroupDao extends PkgGroupDao {
	public final RoomDatabase __db;
	public final PackageGroupInsertAdapter insertAdapter;
	public final PackageGroupUpdateAdapter updateAdapter;

	public PackageGroupDao(RoomDatabase database) {
		__db = database;
		insertAdapter = new PackageGroupInsertAdapter();
		new PackageGroupDeleteAdapter();
		updateAdapter = new PackageGroupUpdateAdapter();
	}

	@Override
	public final List<PkgGroupKey> getAll() {
		PackageGroupGetAll query = new PackageGroupGetAll(0);
		return (List) DBUtil.performBlocking(__db, true, false, query);
	}

	@Override
	public final Object deleteAll(Continuation continuation) {
		Object result = DBUtil.performSuspending(__db, false, true, new PackageGroupDeleteAll(0), continuation);
		// If the work suspends, the COROUTINE_SUSPENDED marker is returned so the coroutine can
		// resume later. Otherwise, the block's result is replaced by Unit.
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result;
		}
		return Unit.INSTANCE;
	}

	@Override
	public final List<PkgGroupKey> getByGroup(long gid) {
		PackageGroupQuery query = new PackageGroupQuery(gid);
		return (List) DBUtil.performBlocking(__db, true, false, query);
	}

	@Override
	public final Object insertAll(List groups, Continuation continuation) {
		return DBUtil.performSuspending(__db, false, true, new InsertPkgGroupsAction(this, groups), continuation);
	}

	@Override
	public final Object saveAllSuspend(List groups, Continuation continuation) {
		// Adds one placeholder per list element. For example, three groups give "DELETE FROM
		// _pkg_group WHERE pid IN (?,?,?)". An empty list gives "IN ()".
		StringBuilder builder = new StringBuilder("DELETE FROM _pkg_group WHERE pid IN (");
		StringUtil.appendPlaceholders(builder, groups.size());
		String sql = builder.append(")").toString();
		return DBUtil.performSuspending(__db, false, true, new BindingStatementAction(sql, groups), continuation);
	}

	@Override
	public final Object insert(Object entity, Continuation continuation) {
		PkgGroupKey group = (PkgGroupKey) entity;
		return DBUtil.performSuspending(__db, false, true, new ConnectionWriteAction(this, group), continuation);
	}

	@Override
	public final Object updateAll(List groups, Continuation continuation) {
		// The list is cast to ArrayList, so any other List type throws ClassCastException.
		return DBUtil.performSuspending(__db, false, true, new ConnectionCallback(this, (ArrayList) groups), continuation);
	}

	@Override
	public final Object update(Object entity, Continuation continuation) {
		PkgGroupKey group = (PkgGroupKey) entity;
		return DBUtil.performSuspending(__db, false, true, new EntityTransaction(0, this, group), continuation);
	}

	public final Object processList(List<PkgGroupKey> groups, Continuation<? super Integer> continuation) {
		throw null;
	}
}
