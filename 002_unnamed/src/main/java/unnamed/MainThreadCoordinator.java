/*
 * Measurement manager that builds three trackers from the shared context at construction, always
 * reports isReady as false, and creates its main-looper handler lazily.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadCoordinator extends BaseMeasurementManager {
    public final SessionTracker sessionTracker;
    public final UserEngagementTracker networkTracker;
    public final AdHandlerHolder storageTracker;
    public TypedHandler mainHandler;
    public boolean active = true;

    public MainThreadCoordinator(AppMeasurementContext appMeasurementContext) {
        super(appMeasurementContext);
        sessionTracker = new SessionTracker(appMeasurementContext);
        networkTracker = new UserEngagementTracker(appMeasurementContext);
        storageTracker = new AdHandlerHolder(appMeasurementContext);
    }

    @Override // unnamed.BaseMeasurementManager
    public final boolean isReady() {
        return false;
    }

    public final void ensureMainHandler() {
        // ensureInitialized runs on every call, but the handler is created on the first call only
        // and reused after that.
        ensureInitialized();
        if (mainHandler == null) {
            mainHandler = new TypedHandler(Looper.getMainLooper(), (byte) 7);
        }
    }
}
