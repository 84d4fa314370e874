/*
 * Loads and caches a per-package consent snapshot and starts background refreshes. The constructor
 * resolves the package name from the TargetHolder, memoizing it there, and creates the LongCounter
 * storage that both paths use. load reads storage once under the object lock and schedules
 * follow-up StateTasks that depend on the snapshot. It publishes the result through the volatile
 * cachedState. refresh sends a request for the storage's secondary string, passes the reply
 * through Transform and then runs a CallableTask4.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

public final class ConsentStore2 {
    /**
     * Uses the direct executor, enabled set to false, and the shared gug.籗 set.
     */
    public static final TargetHolder DEFAULT_OPTIONS;
    public static final Lock2 LOCK = new Lock2();
    public final DependencyHolder2 context;
    public final boolean enabled;
    /**
     * Null until load stores a snapshot. It is read without the lock on the fast path, hence
     * volatile.
     */
    public volatile CachedResult3 cachedState;
    public final MultiHandler counter;
    public final String packageName;
    public final gug scheduler;
    public final LongCounter storage;

    static {
        Executors2 directExecutor = Executors2.DIRECT;
        int flags = AbstractSet2.DEFAULT_FLAGS;
        gug emptySet = gug.籗;
        DEFAULT_OPTIONS = new TargetHolder(directExecutor, false, emptySet);
    }

    public ConsentStore2(DependencyHolder2 dependencyHolder2, TargetHolder targetHolder) {
        this.context = dependencyHolder2;
        Context context = dependencyHolder2.appContext;
        String str = targetHolder.cachedName;
        // The computed name is written back into targetHolder, so every store built from the same
        // holder reuses it.
        if (str == null) {
            str = (String) targetHolder.key.apply(context);
            targetHolder.cachedName = str;
        }
        this.packageName = str;
        this.enabled = targetHolder.enabled;
        this.scheduler = targetHolder.scheduler;
        this.cachedState = null;
        this.counter = new MultiHandler((byte) 11);
        LongCounter longCounter = new LongCounter(dependencyHolder2, str);
        this.storage = longCounter;
    }

    public final CachedResult3 load() {
        CachedResult3 cachedResult3 = this.cachedState;
        if (cachedResult3 == null) {
            CachedResult3 cachedResult32;
            synchronized (this) {
                // The second read under the lock means only the first thread performs the storage
                // read; later threads get its cached result.
                cachedResult32 = this.cachedState;
                if (cachedResult32 == null) {
                    // The storage read runs on the calling thread, so disk writes are briefly
                    // allowed. The previous policy is restored in finally even if loading throws.
                    StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
                    try {
                        cachedResult32 = this.storage.loadFlagSnapshot();
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskWrites);
                    }
                    // Status codes 17 and 18 leave the loaded snapshot untouched.
                    int i = ((ConsentStatus2) cachedResult32.consentStatus).statusCode - 2;
                    if (i != 15 && i != 16) {
                        DependencyHolder2 dependencyHolder2 = this.context;
                        dependencyHolder2.sessionManager.ensureStarted();
                        // Proceeds with the stored data when consent is not needed or a token
                        // exists. It schedules task 2 and registers the payload for this package.
                        // When FILE storage is enabled, listed and not blocked, it also schedules
                        // task 1.
                        if (!((ConsentStatus2) cachedResult32.consentStatus).needsConsent || !((String) cachedResult32.token).isEmpty()) {
                            dependencyHolder2.getConfig().execute(new StateTask(this, (byte) 2));
                            dependencyHolder2.mutex.registerValues((ByteSequence) cachedResult32.payload, this.scheduler, this.packageName);
                            SessionCoordinator sessionCoordinator = ((DependencyHolder2) this.storage.target).sessionManager;
                            StorageType storageType = StorageType.FILE;
                            StorageConfig storageConfig = sessionCoordinator.getStorageConfig();
                            if (storageConfig.isEnabled() && storageConfig.getStorageTypes().contains(storageType) && !storageConfig.isBlocked()) {
                                dependencyHolder2.getConfig().execute(new StateTask(this, (byte) 1));
                            }
                        } else {
                            // Consent is needed but there is no token: task 0 is scheduled and the
                            // snapshot's data is replaced by ConsentDefaults.defaults(), keeping
                            // only its status.
                            dependencyHolder2.getConfig().execute(new StateTask(this, (byte) 0));
                            cachedResult32 = new CachedResult3(ConsentDefaults.defaults(), (ConsentStatus2) cachedResult32.consentStatus);
                        }
                    }
                    // With enabled set, a snapshot with status 17 is not cached.
                    if (!this.enabled || ((ConsentStatus2) cachedResult32.consentStatus).statusCode != 17) {
                        // A snapshot left uncached is read from storage again on the next load
                        // call.
                        this.cachedState = cachedResult32;
                    }
                }
            }
            return cachedResult32;
        }
        return cachedResult3;
    }

    public final void refresh() {
        LongCounter longCounter = this.storage;
        DependencyHolder2 dependencyHolder2 = (DependencyHolder2) longCounter.target;
        ContextHolder2 contextHolder2 = (ContextHolder2) dependencyHolder2.secondaryProvider.get();
        String str = (String) longCounter.secondary;
        // Fails with NullPointerException before any request is sent if the secondary string is
        // null.
        str.getClass();
        ServiceClient serviceClient = contextHolder2.service;
        RequestBuilder createDefault = FeatureSet.createDefault();
        createDefault.request = new OutputPrefixType2(str, (byte) 4);
        AsyncCall execute = serviceClient.execute(0, createDefault.build());
        FlagProvider2 flagProvider2 = new FlagProvider2((byte) 29);
        ApplyFunctionAdapter lift = FunctionAdapter.lift(ContextHolder2.wrap(execute.then(Identity.INSTANCE, flagProvider2)),
                Executors2.BACKGROUND, dependencyHolder2.getConfig());
        Transform transform = new Transform(longCounter, (byte) 0);
        DependencyHolder2 dependencyHolder22 = this.context;
        // Transform runs on the lifted reply, and CallableTask4 receives this store and the lifted
        // call once that step finishes. Both are dispatched on the config executor.
        FunctionAdapter.chain(lift, transform, dependencyHolder22.getConfig())
                .addListener(new CallableTask4(this, lift, (byte) 7), dependencyHolder22.getConfig());
    }
}
