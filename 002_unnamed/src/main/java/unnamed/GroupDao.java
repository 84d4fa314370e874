/*
 * Data access for _group rows in a Database. The insert methods wrap one AppListItem, or a list,
 * in GroupItemLambda or GroupBatchLambda with kind 0, and the update methods use kind 1. All of
 * them run through AsyncUtils.runSuspendingQuery with flags false and true. Reads run
 * synchronously through AsyncUtils.executeTransaction with flags true and false, and cast the
 * result to a List.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class GroupDao extends BaseCacheJob {
   public final Database database;

   public final EventFlow memberWriter;
   public final RecordBuffer groupWriter;
   public GroupDao(Database database) {
      this.database = database;
      this.memberWriter = new EventFlow((byte)0);
      this.groupWriter = new RecordBuffer((byte)0);
   }


   @Override
   public final Object insertGroup(Continuation wrapper, Object value) {
      AppListItem item = (AppListItem) value;
      Database db = this.database;
      GroupItemLambda lambda = new GroupItemLambda(this, item, (byte)0);
      return AsyncUtils.runSuspendingQuery(wrapper, db, false, true, lambda);
   }

   @Override
   public final Object insertGroups(ArrayList values, Continuation wrapper) {
      Database db = this.database;
      GroupBatchLambda lambda = new GroupBatchLambda(this, values, (byte)0);
      return AsyncUtils.runSuspendingQuery(wrapper, db, false, true, lambda);
   }

   @Override
   public final Object updateGroup(Continuation wrapper, Object value) {
      AppListItem item = (AppListItem) value;
      Database db = this.database;
      GroupItemLambda lambda = new GroupItemLambda(this, item, (byte)1);
      return AsyncUtils.runSuspendingQuery(wrapper, db, false, true, lambda);
   }

   @Override
   public final Object updateGroups(ArrayList values, Continuation wrapper) {
      Database db = this.database;
      GroupBatchLambda lambda = new GroupBatchLambda(this, values, (byte)1);
      return AsyncUtils.runSuspendingQuery(wrapper, db, false, true, lambda);
   }

   public final List getAllGroups() {
      Database db = this.database;
      DaoAction action = new DaoAction((byte)24);
      return (List) AsyncUtils.executeTransaction(db, true, false, action);
   }


   public final List findGroupsByIds(List groups) {
      StringBuilder sb = new StringBuilder();
      sb.append("SELECT * FROM _group WHERE gid IN (");
      int size = groups.size();
      // The IN clause gets one placeholder per id, so the statement's parameter count follows the
      // list size; three ids give three placeholders.
      BuildChecker.appendPlaceholders(size, sb);
      sb.append(")");
      String query = sb.toString();

      Database db = this.database;
      // QueryLambda receives both the built SQL and the id list that matches its placeholders.
      QueryLambda query2 = new QueryLambda(query, groups, (byte)0);
      return (List)AsyncUtils.executeTransaction(db, true, false, query2);
   }
}
