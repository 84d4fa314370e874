/*
 * Critical section that casts its stored initializer to WorkInitializer, takes the
 * TransportContext list from 驐.趯() and calls 齻.鬤 with each context and 1, returning null; a stored
 * object of another type throws ClassCastException when execute runs.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

public final class WorkInitCriticalSection implements SynchronizationGuard.CriticalSection {
    @Override
    public final Object execute() {
        final WorkInitializer workInitializer = (WorkInitializer) initializer;
        for (final TransportContext transportContext : (List<TransportContext>) workInitializer.驐.趯()) {
            workInitializer.齻.鬤(transportContext, 1);
        }
        return null;
    }

    public final Object initializer;
    public WorkInitCriticalSection(Object initializer) {
        this.initializer = initializer;
    }
}
