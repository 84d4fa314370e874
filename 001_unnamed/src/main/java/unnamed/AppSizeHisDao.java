/*
 * Room data access for the size-history table. Queries that take a type or pid list build their
 * SQL at call time, with one placeholder per element; fixed queries and all writes are handed to
 * separate query or action objects. Reads that return a Flow re-run whenever a watched table
 * changes. One-shot reads and writes go through DBUtil.performSuspending, which suspends the
 * caller until the block finishes. The write helpers are given this DAO, whose public fields hold
 * the insert and update adapters made in the constructor.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.lorsaza.gphone.acc.group.AppSizeHistoryDao;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AppSizeHisDao extends AppSizeHistoryDao {
   public final RoomDatabase __db;
   public final AppSizeHisInsertAdapter __insertAdapterOfAppSizeHis;
   public final AppSizeHisUpdateAdapter __updateAdapterOfAppSizeHis;

   public AppSizeHisDao(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapterOfAppSizeHis = new AppSizeHisInsertAdapter();
      new AppSizeHisDeleteAdapter();
      this.__updateAdapterOfAppSizeHis = new AppSizeHisUpdateAdapter();
   }

   public final Object insert(final List<AppSizeHis> list, final Continuation<? super Integer> continuation) {
      throw null;
   }

   @Override
   public final Flow observeEntries(final List vararg, final long stTm, final long edTm) {
      // Each history row is joined with its package row by pid. The placeholders run in this
      // order: the types, then the start time, then the end time, and both time bounds are
      // inclusive.
      final StringBuilder builder = new StringBuilder("SELECT * FROM _app_size_his AS S JOIN _pkg as P ON S.pid = P.pid WHERE S.type IN (");
      final int size = vararg.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(") AND S.upt_time >= ");
      builder.append("?");
      builder.append(" AND S.upt_time <= ");
      builder.append("?");
      final String query = builder.toString();
      // Both tables are watched, so a change to either the history table or the package table
      // re-emits the joined result.
      return FlowUtil.createFlow(this.__db, false, new String[]{"_app_size_his", "_pkg"}, new SizeHisFlowQuery(query, vararg, size, stTm, edTm));
   }

   @Override
   public final Object getEntriesAt(final long uptTm, final long pid, final Continuation continuation) {
      // Runs read-only and outside a transaction; the caller suspends until the query object
      // returns its rows.
      return DBUtil.performSuspending(this.__db, true, false, new AppSizeHistoryQuery(uptTm, pid), continuation);
   }

   @Override
   public final Flow getEntriesFor(final List vararg, final long pid, final long stTm, final long edTm) {
      final StringBuilder builder = new StringBuilder("SELECT * FROM _app_size_his WHERE type IN (");
      final int size = vararg.size();
      StringUtil.appendPlaceholders(builder, size);
      // For types [1, 2] the text becomes "type IN (?,?) AND pid = ? AND upt_time >= ? AND
      // upt_time <= ? ORDER BY upt_time DESC", so the newest entries come first.
      final String query = builder.append(") AND pid = ").append("?").append(" AND upt_time >= ").append("?")
            .append(" AND upt_time <= ").append("?").append(" ORDER BY upt_time DESC").toString();
      // Only the history table is watched, since this query does not read the package table.
      return FlowUtil.createFlow(this.__db, false, new String[]{"_app_size_his"}, new EventQuery(query, vararg, size, pid, stTm, edTm));
   }

   @Override
   public final Object getEntriesForPeriod(final int type, final long time, final Continuation continuation) {
      // The argument order differs from the signature: time is passed before type to the query
      // object.
      return DBUtil.performSuspending(this.__db, true, false, new SizeHistoryQuery(time, type), continuation);
   }

   @Override
   public final Object getCount(final Continuation continuation) {
      // Runs as a one-shot read; the count comes back through the continuation.
      return DBUtil.performSuspending(this.__db, true, false, new SizeHisCountQuery(), continuation);
   }

   @Override
   public final Object deleteEntries(final List vararg, final Continuation continuation) {
      final StringBuilder builder = new StringBuilder("DELETE FROM _app_size_his WHERE pid IN (");
      StringUtil.appendPlaceholders(builder, vararg.size());
      builder.append(")");
      final String query = builder.toString();
      // Runs as a write inside a transaction, so all rows for the listed pids are removed together
      // or not at all.
      return DBUtil.performSuspending(this.__db, false, true, new BindingStatementAction(query, vararg), continuation);
   }

   @Override
   public final Object insertAll(final List list, final Continuation continuation) {
      // The whole list is written by one transaction callback, so a failure partway leaves none of
      // the list inserted.
      return DBUtil.performSuspending(this.__db, false, true, new DaoTransactionCallback(0, this, list), continuation);
   }

   @Override
   public final Object insert(final Object item, final Continuation continuation) {
      // A single entity is cast to AppSizeHis and written by a connection runner that is given
      // this DAO.
      return DBUtil.performSuspending(this.__db, false, true, new ConnectionRunner(this, (AppSizeHis)item), continuation);
   }

   @Override
   public final Object clearOlderThan(final long time, final Continuation<? super Unit> continuation) {
      final Object result = DBUtil.performSuspending(this.__db, false, true, new DeleteOldHistory(time), continuation);
      // If the call suspends, the suspension marker is passed up unchanged. Otherwise the
      // deletion's own result is dropped and Unit is returned to match the declared type.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final Object updateAll(final List list, final Continuation continuation) {
      // The items are copied into an ArrayList, so any List implementation is accepted.
      return DBUtil.performSuspending(this.__db, false, true, new UpdateAppSizeHisListAction(this, new ArrayList(list)), continuation);
   }

   @Override
   public final Object update(final Object item, final Continuation continuation) {
      // A single entity is cast to AppSizeHis and updated inside a write transaction.
      return DBUtil.performSuspending(this.__db, false, true, new CompositeInvoker(this, (AppSizeHis)item), continuation);
   }
}
