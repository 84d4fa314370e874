/*
 * Resolves one package name into a cache entry for the clear-cache window, and reports names that
 * cannot be resolved.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageLookupInvoker implements ObjectFunction {
    public final ClearCacheWnd collector;
    public final StorageRepository cache;
    public final PackageManager packageManager;
    public final PackageNameSet failureHandler;
    public PackageLookupInvoker(ClearCacheWnd collector, StorageRepository cache, PackageManager pm, PackageNameSet failureHandler) {
        this.collector = collector;
        this.cache = cache;
        this.packageManager = pm;
        this.failureHandler = failureHandler;
    }
    @Override
    public final Object invoke(Object packageName) {
        StorageRepository cache = this.cache;
        AppCacheEntry cached = cache.findCachedEntry((String) packageName);
        if (cached == null) {
            cached = cache.loadEntry(this.packageManager, (String) packageName);
        }
        if (cached != null) {
            collector.allApps.add(cached);
        } else {
            failureHandler.handleFailure((String) packageName);
        }
        return null;
    }
}
