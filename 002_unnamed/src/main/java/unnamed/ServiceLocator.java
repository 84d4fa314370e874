/*
 * Holds application-wide dependencies built from the suppliers passed in. Each supplier is wrapped
 * with AesEaxUtils.memoize, and the request factory and session manager receive the same wrapped
 * objects. Static fields give a lock, a reference and a volatile slot for a shared locator.
 * ensureInitialized sets a default fallback provider in SharedState when no instance reference
 * exists.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceLocator {
    public static final Object lock = new Object();
    public static final AtomicReference instanceRef = new AtomicReference(null);
    public static volatile ServiceLocator instance;
    public static final LazySupplier sharedProvider = AesEaxUtils.memoize(ConfigFlagKind.INSTANCE);
    public final MultiTypeHolder4 holder;
    public final Context context;
    public final LazySupplier settingsProvider;
    public final LazySupplier storageProvider;
    public final LazySupplier networkProvider;
    public final RequestFactory requestFactory;
    public final LazySupplier delegateProvider;
    public final SessionManager sessionManager;

    public ServiceLocator(
         Context context,
         LazySupplier pref,
         LazySupplier pref2,
         SessionHolder sessionHolder,
         LazySupplier eventBus,
         CallbackAdapter nexusPlayerManager
    ) {
        this.holder = new MultiTypeHolder4((byte) 24);
        // Keeps only the application context, never the context passed in.
        Context appContext = context.getApplicationContext();
        // Each getClass call rejects a null argument with NullPointerException before any field is
        // set.
        appContext.getClass();
        pref.getClass();
        pref2.getClass();
        sessionHolder.getClass();
        eventBus.getClass();
        nexusPlayerManager.getClass();
        this.context = appContext;
        LazySupplier lazy1 = AesEaxUtils.memoize(pref);
        this.settingsProvider = lazy1;
        LazySupplier lazy2 = AesEaxUtils.memoize(pref2);
        this.storageProvider = lazy2;
        LazySupplier lazy3 = AesEaxUtils.memoize(new Dispatcher2(sessionHolder, (byte) 9));
        this.networkProvider = lazy3;
        LazySupplier lazy4 = AesEaxUtils.memoize(eventBus);
        LazySupplier lazy5 = AesEaxUtils.memoize(nexusPlayerManager);
        Context context1 = this.context;
        // Both objects receive the same wrapped settings and storage suppliers, so they share
        // those supplier instances.
        RequestFactory factory = new RequestFactory(context1, lazy1, lazy2);
        this.requestFactory = factory;
        this.delegateProvider = lazy5;
        SessionManager manager = new SessionManager(context1, lazy1, lazy3, lazy2);
        this.sessionManager = manager;
    }

    public static void ensureInitialized() {
        // Takes and releases SharedState.LOCK with an empty block; the check and the assignment
        // after it run outside the lock.
        synchronized (SharedState.LOCK) {
        }
        // Installs a default provider only when no instance reference exists and no fallback was
        // set before.
        if (instanceRef.get() == null && SharedState.fallbackProvider == null) {
            SharedState.fallbackProvider = new DefaultProvider((byte) 7);
        }
    }

    public final ScheduledExecutorWrapper getDelegate() {
        // Casts whatever the settings supplier yields to ScheduledExecutorWrapper; any other type
        // throws ClassCastException.
        return (ScheduledExecutorWrapper) this.settingsProvider.get();
    }
}
