/*
 * Supplier that, on each call, takes the value held by the given process-data manager, casts it to
 * ProcessDetails and returns one field of it.
 */
package unnamed;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.ProcessDetails;

public final class ProcessDetailsLoader implements Supplier {
    public final ProcessDataManagerImpl manager;

    public ProcessDetailsLoader(ProcessDataManagerImpl delayedManager) {
        super();
        this.manager = delayedManager;
    }

    @Override
    public final Object invoke() {
        return ((ProcessDetails)this.manager.鐻.getValue()).鬤;
    }
}
