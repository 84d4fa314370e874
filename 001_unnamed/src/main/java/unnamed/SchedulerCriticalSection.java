/*
 * Critical section run under a Datatransport SynchronizationGuard that reschedules upload work for
 * one transport context. The new job is handed to the uploader's workScheduler with the next
 * attempt number, and execute returns null because there is no result.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SchedulerCriticalSection implements SynchronizationGuard.CriticalSection {
   public final Uploader uploader;
   public final TransportContext transportContext;
   public final int attemptNumber;

   public SchedulerCriticalSection(Uploader uploader, TransportContext transportContext, int attemptNumber) {
      this.uploader = uploader;
      this.transportContext = transportContext;
      this.attemptNumber = attemptNumber;
   }

   @Override
   public Object execute() {
      // Attempt numbers grow by one per reschedule; e.g. attempt 2 schedules attempt 3.
      this.uploader.workScheduler.schedule(this.transportContext, this.attemptNumber + 1);
      return null;
   }
}
