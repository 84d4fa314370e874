package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;

/**
 * Room data access for the _pkg_group table. Each row pairs a package id (pid) with a group id
 * (gid), both read from PkgGroupKey.
 */
public final class PackageGroupDao extends WorkSpecDao2 {
	public final RoomDatabase __db;
	public final PackageGroupInsertAdapter insertAdapter;
	public final PackageGroupUpdateAdapter updateAdapter;

	/**
	 * Only the insert and update adapters are kept in fields. The delete adapter is constructed
	 * but not stored.
	 */
	public PackageGroupDao(RoomDatabase database) {
		__db = database;
		insertAdapter = new PackageGroupInsertAdapter();
		new PackageGroupDeleteAdapter();
		updateAdapter = new PackageGroupUpdateAdapter();
	}

	@Override
	public final List<PkgGroupKey> getAll() {
		AppGroupByNameInserter query = new AppGroupByNameInserter(0);
		return (List) DBUtil.齻(__db, true, false, query);
	}

	@Override
	public final Object queryWorkSpec(WorkSpecQuery continuation) {
		Object result = DBUtil.鐻(continuation, new WorkSpecQueryCallable(0), __db, false, true);
		// A suspension marker is passed back unchanged so the caller can resume later. Any
		// completed result is replaced by Unit.
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result;
		}
		return Unit.INSTANCE;
	}

	@Override
	public final List<PkgGroupKey> getWorkSpecsSince(long since) {
		PackageGroupQuery query = new PackageGroupQuery(since);
		return (List) DBUtil.齻(__db, true, false, query);
	}

	@Override
	public final Object fetchSizes(List<PkgGroupKey> groups, Continuation<? super long[]> continuation) {
		return DBUtil.鐻(continuation, new FetchSizesCallable(this, groups), __db, false, true);
	}

	@Override
	public final Object saveAllSuspend(List groups, ContinuationImpl continuation) {
		// Deletes rows by pid, not by pid and gid. The SQL depends on how many groups are passed,
		// so it is built on each call instead of being a constant.
		StringBuilder builder = StringBuilders.newStringBuilder("DELETE FROM _pkg_group WHERE pid IN (");
		StringUtil.鬤(groups.size(), builder);
		String sql = builder.append(")").toString();
		return DBUtil.鐻(continuation, new BindingStatementAction(sql, groups), __db, false, true);
	}

	@Override
	public final Object checkStatus(Continuation continuation, Object entity) {
		PkgGroupKey group = (PkgGroupKey) entity;
		return DBUtil.鐻(continuation, new WorkSpecUpdateTransaction(this, group), __db, false, true);
	}

	@Override
	public final Object retryItems(List<PkgGroupKey> groups, Continuation<? super Integer> continuation) {
		return DBUtil.鐻(continuation, new ConnectionCallback(this, (ArrayList) groups), __db, false, true);
	}

	@Override
	public final Object finishBatch(Continuation continuation, Object entity) {
		PkgGroupKey group = (PkgGroupKey) entity;
		return DBUtil.鐻(continuation, new EntityTransaction(0, this, group), __db, false, true);
	}

	@Override
	public final Object processList(List<PkgGroupKey> groups, Continuation<? super Integer> continuation) {
		throw null;
	}
}
