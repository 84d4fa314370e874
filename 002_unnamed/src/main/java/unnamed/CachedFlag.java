/*
 * Resolves a named flag value. A non-null override always wins. With no Defaults13.instance, the
 * default is returned. On a worker thread, resolve first refreshes cachedValue for every flag in
 * FlagRegistry.flags from its supplier, then reads this flag's supplier directly. On the main
 * thread, suppliers are never called: the last cached value is returned, or the default if nothing
 * has been cached. For example, with a supplier returning 5, a main-thread call returns the
 * default until some worker-thread resolve has run, and returns 5 after that.
 */
package unnamed;

import java.util.List;

public final class CachedFlag {
    public final Flagged2 valueSupplier;
    public final String name;
    /**
     * This is volatile so that values written by a worker-thread refresh are seen by main-thread
     * readers.
     */
    public volatile Object cachedValue = null;
    public final Object defaultValue;

    public CachedFlag(String flagName, Object defaultValue, Flagged2 supplier) {
        this.name = flagName;
        this.defaultValue = defaultValue;
        int unused = 1024458752 - 2071920640;
        this.valueSupplier = supplier;
    }

    public final Object resolve(Object override) {
        if (override != null) {
            return override;
        }
        if (Defaults13.instance != null) {
            Object localObject;
            if (!FlagType.isMainThread()) {
                try {
                    for (CachedFlag flag : (List<CachedFlag>) FlagRegistry.flags) {
                        boolean isMainThread = FlagType.isMainThread();
                        if (isMainThread) {
                            throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                        }
                        localObject = null;
                        // A supplier that is null or throws IllegalStateException leaves that
                        // flag's cache null. Main-thread reads of that flag then fall back to its
                        // default.
                        try {
                            Flagged2 supplier = flag.valueSupplier;
                            if (supplier != null) {
                                Object value = supplier.get();
                                localObject = value;
                            }
                        } catch (IllegalStateException e) {

                        }
                        flag.cachedValue = localObject;
                    }
                } catch (SecurityException e) {

                }
                Flagged2 supplier = this.valueSupplier;
                if (supplier == null) {
                    localObject = this.defaultValue;
                } else {
                    try {
                        localObject = supplier.get();
                    } catch (SecurityException | IllegalStateException e) {
                        localObject = this.defaultValue;
                    }
                }
                return localObject;
            }
            localObject = cachedValue;
            if (localObject != null) {
                return localObject;
            }
        }
        return this.defaultValue;
    }
}
