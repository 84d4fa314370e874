/*
 * Given a WorkManager database, passes the stored id to a work spec DAO query and converts the
 * result with WORK_INFO_MAPPER into a list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class WorkSpecLookup implements Function1 {
   public final String workSpecId;

   public WorkSpecLookup(String workSpecId) {
      this.workSpecId = workSpecId;
   }

   @Override
   public final Object invoke(Object p0) {
      WorkDatabase database = (WorkDatabase)p0;
      return (List) WorkSpec.WORK_INFO_MAPPER.apply(database.workSpecDao().鐩(workSpecId));
   }
}
