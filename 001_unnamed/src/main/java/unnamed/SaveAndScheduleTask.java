/*
 * A critical section for a SynchronizationGuard. execute first persists the event for its
 * transport context in the scheduler's event store, then calls the work scheduler's schedule for
 * that context with the value 1. Storing before scheduling means the scheduled work can find the
 * event. The method always returns null, because the section has no result.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SaveAndScheduleTask implements SynchronizationGuard.CriticalSection {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;

    public SaveAndScheduleTask(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public Object execute() {
        DefaultScheduler scheduler = this.scheduler;
        scheduler.eventStore.persist(this.transportContext, this.event);
        scheduler.workScheduler.schedule(this.transportContext, 1);
        return null;
    }
}
