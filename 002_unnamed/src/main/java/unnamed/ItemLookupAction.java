/*
 * Per-package step for ClearCacheWnd: resolves the name through AppSettings2 and, when info
 * exists, records it in the window's app list and size table.
 */
package unnamed;

public final class ItemLookupAction implements ObjectFunction {

    public final ClearCacheWnd owner;

    public final AppSettings2 resolver;

    public final boolean includeDetails;

    public ItemLookupAction(ClearCacheWnd owner, AppSettings2 resolver, boolean includeDetails) {
        this.owner = owner;
        this.resolver = resolver;
        this.includeDetails = includeDetails;
    }

    @Override
    public final Object invoke(Object o) {
        String packageName = (String) o;
        AppCacheInfo info = this.resolver.getAppInfo(packageName);
        // Unknown packages give null info and are skipped; either way the function returns null.
        if (info != null) {
            ClearCacheWnd owner = this.owner;
            owner.allApps.add(info);
            // The cache size, computed with includeDetails, is the key and the package name is the
            // value.
            owner.sizeTable.put(info.getCacheSize(true, this.includeDetails), packageName);
        }
        return null;
    }
}
