/*
 * Orders package names by figures stored for them in the shared cacheMap. sortKey picks the
 * figure, ascending and flag are passed through to the size getters, and reverse flips the final
 * result. The names are looked up afresh on every comparison.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;

public final class SortComparator implements Comparator {

    public final AppSettings2 cache;
    public final int sortKey;
    public final boolean reverse;
    public final boolean ascending;
    public final boolean flag;

    public SortComparator(AppSettings2 appsettings, int key, boolean isCache, boolean countCache, boolean desc) {
        this.cache = appsettings;
        this.sortKey = key;
        this.ascending = isCache;
        this.flag = countCache;
        this.reverse = desc;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        String s = (String) obj;
        String s1 = (String) obj1;
        ConcurrentHashMap concurrenthashmap = (ConcurrentHashMap) cache.cacheMap;
        AppCacheInfo appcacheinfo = (AppCacheInfo) concurrenthashmap.get(s);
        AppCacheInfo appcacheinfo1 = (AppCacheInfo) concurrenthashmap.get(s1);
        // Both names need an entry in the map; if either is missing the pair counts as equal and
        // no label comparison happens.
        if (appcacheinfo == null || appcacheinfo1 == null)
            return 0;
        long l;
        long l1;
        int i;
        // ascending only goes to the size getters; the sort direction is set by reverse alone.
        boolean isCache = this.ascending;
        // Larger values sort first; ties fall back to the label.
        switch(sortKey) {
            case 1:
                l = appcacheinfo1.getCacheSize(isCache, flag);
                l1 = appcacheinfo.getCacheSize(isCache, flag);
                i = DefaultColorSpec.compare(l, l1);
                break;

            case 2:
                l = appcacheinfo1.getCodeSize(isCache);
                l1 = appcacheinfo.getCodeSize(isCache);
                i = DefaultColorSpec.compare(l, l1);
                break;

            case 3:
                l = appcacheinfo1.getDataSize(isCache);
                l1 = appcacheinfo.getDataSize(isCache);
                i = DefaultColorSpec.compare(l, l1);
                break;

            case 5:
                l = appcacheinfo1.lastUpdateTime;
                l1 = appcacheinfo.lastUpdateTime;
                i = DefaultColorSpec.compare(l, l1);
                break;

            case 6:
                l = appcacheinfo1.firstInstallTime;
                l1 = appcacheinfo.firstInstallTime;
                i = DefaultColorSpec.compare(l, l1);
                break;

            case 8:
                // Usage sorting applies only when DialogHelpers.isAvailable returns true;
                // otherwise every pair scores 0 and the labels alone decide.
                if (!DialogHelpers.isAvailable()) {
                    i = 0;
                    break;
                }
                l = UsageStatsHelper.getUsageForPackage(appcacheinfo1.packageName);
                l1 = UsageStatsHelper.getUsageForPackage(appcacheinfo.packageName);
                i = DefaultColorSpec.compare(l, l1);
                break;

            // Keys 4 and 7, and any other unlisted value, sort by total size.
            default:
                l = appcacheinfo1.getTotalSize(isCache);
                l1 = appcacheinfo.getTotalSize(isCache);
                i = DefaultColorSpec.compare(l, l1);
                break;
        }
        // Equal figures fall back to a case-insensitive label comparison, and reverse flips that
        // as well, so with reverse set a label result of -1 becomes 1.
        if (i == 0)
            i = appcacheinfo.label.compareToIgnoreCase(appcacheinfo1.label);
        if (i != 0) {
            if (reverse)
                return -i;
            return i;
        }
        return 0;
    }
}
