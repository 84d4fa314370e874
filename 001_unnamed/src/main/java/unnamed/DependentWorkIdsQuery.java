/*
 * Given a database connection, lists the ids of work items whose dependency row names the stored
 * id as prerequisite. Ids are returned in the order the statement steps through them, and an empty
 * list comes back when nothing matches.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.DependencyDao_Impl;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class DependentWorkIdsQuery implements Function1 {
   public final String workSpecId;

   public DependentWorkIdsQuery(String workSpecId) {
      this.workSpecId = workSpecId;
   }

   @Override
   public final Object invoke(Object o) {
      try {
         String id = this.workSpecId;
         SQLiteConnection connection = (SQLiteConnection) o;
         DependencyDao_Impl.Companion companion = DependencyDao_Impl.Companion;
         SQLiteStatement statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
         ArrayList list;
         try {
            statement.bindText(1, id);
            list = new ArrayList<>();
            while (statement.step()) {
               list.add(statement.getText(0));
            }
         } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
         }
         return list;
      } catch (Throwable undeclared$) {
         // The generic rethrow lets any throwable, checked or not, escape unwrapped; the declared
         // return value exists only so the line can read as a throw.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
