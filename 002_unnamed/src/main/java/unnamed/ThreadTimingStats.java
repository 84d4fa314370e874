package unnamed;

import java.util.List;

public interface ThreadTimingStats {
   List getTasks();

   List getSamples();

   Long getMaxTimePerTaskInUiThreadMillis();

   Long getTotalTimeInUiThreadMillis();
}
