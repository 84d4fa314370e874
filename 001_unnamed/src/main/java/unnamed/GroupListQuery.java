/*
 * Runs on an open SQLite connection and reads every row of the _group table into a list of
 * CacheGroup. The statement is closed in the finally block even if reading fails, and an empty
 * table yields an empty list.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class GroupListQuery implements Function1 {
   @Override
   public final Object invoke(Object db) {
      SQLiteStatement st = ((SQLiteConnection)db).prepare("SELECT * FROM _group");
      ArrayList result;

      try {
         // Column positions are looked up by name once, before stepping; a missing column throws
         // before any row is read.
         int idxName = SQLiteStatementUtil.getColumnIndexOrThrow(st, "group_name");
         int idxUserCreated = SQLiteStatementUtil.getColumnIndexOrThrow(st, "user_created");
         int idxGid = SQLiteStatementUtil.getColumnIndexOrThrow(st, "gid");
         ArrayList groups = new ArrayList();

         while(st.step()) {
            String _tmpGroupName = st.getText(idxName);
            // user_created is stored as an integer; any nonzero value counts as true.
            boolean _tmpUserCreated = (int)st.getLong(idxUserCreated) != 0;
            long _tmpGid = st.getLong(idxGid);
            groups.add(new CacheGroup(_tmpGid, _tmpGroupName, _tmpUserCreated));
         }

         result = groups;
      } finally {
         st.close();
      }

      return result;
   }
}
