/*
 * Exposes per-task counts and times plus UI-thread time totals and maximums.
 */
package unnamed;

import java.util.List;

public interface ThreadStats {
   List getTaskCounts();

   Long getMaxTimePerTaskInUiThreadMillis();

   List getTaskTimes();

   Long getTotalTimeInUiThreadMillis();
}
