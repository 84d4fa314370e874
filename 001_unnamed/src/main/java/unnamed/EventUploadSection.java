/*
 * Critical section for SynchronizationGuard that works on the uploader's EventStore. execute
 * passes the events to recordFailure on that store. It then calls the store's 蠼 with the transport
 * context and a time equal to the uploader's 曭.鬤() plus delayMillis. It returns null, so the guard
 * yields no value.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class EventUploadSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext transportContext;
    public final long delayMillis;

    public EventUploadSection(Uploader uploader, Iterable events, TransportContext transportContext, long delayMillis) {
        this.uploader = uploader;
        this.events = events;
        this.transportContext = transportContext;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        EventStore store = uploader.齻;
        store.recordFailure(this.events);
        store.蠼(uploader.曭.鬤() + this.delayMillis, this.transportContext);
        return null;
    }
}
