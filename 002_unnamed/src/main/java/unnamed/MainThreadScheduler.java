/*
 * Analytics component that builds three helper objects from the same AnalyticsImpl and lazily
 * creates a MessageHandler2 bound to the main looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadScheduler extends AnalyticsComponent {
    public final SessionTracker2 sessionStorage;
    public final ProfilingCallback profilingCallback;
    public final StateHolderA storage;
    public MessageHandler2 handler;
    public boolean enabled = true;

    public MainThreadScheduler(AnalyticsImpl analyticsImpl) {
        super(analyticsImpl);
        this.sessionStorage = new SessionTracker2(analyticsImpl);
        this.profilingCallback = new ProfilingCallback(analyticsImpl);
        this.storage = new StateHolderA(analyticsImpl);
    }

    public final void ensureHandler() {
        // Initialization is checked first, so no handler is created for a component that fails
        // that check.
        ensureInitialized();
        // The handler is created only on the first call, and later calls reuse it.
        if (this.handler == null) {
            this.handler = new MessageHandler2(Looper.getMainLooper(), (byte) 7);
        }
    }

    @Override
    public final boolean isSuspended() {
        return false;
    }
}
