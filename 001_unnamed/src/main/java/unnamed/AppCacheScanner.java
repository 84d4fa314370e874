/*
 * Keeps an in-memory map from package name to AppInfo and answers queries over it: total cache
 * size, filtered and sorted package lists, and whether any entry still lacks sizes. Entries come
 * in through getOrLoad and addEntry, and reset empties the map; each of these marks the scanner
 * dirty and reschedules statsObserver on the main handler. refresh either reports at once when
 * nothing is dirty or starts a PkgSizeLoader on the serial AsyncTask executor, while loadAll
 * instead runs the loader with id 0 through the activity's LoaderManager. The flags dirty,
 * refreshPending and loading, plus loader, are the state these paths share.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.loader.app.LoaderManager;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

public final class AppCacheScanner {
    /**
     * Keys are package names and values are AppInfo; ConcurrentHashMap rejects null keys, which is
     * why the lookups below guard against a null name first.
     */
    public final ConcurrentHashMap packageMap = new ConcurrentHashMap();
    public final MutableLiveData<Map<String, AppInfo>> sizeLiveData = new MutableLiveData<>();
    /**
     * Posted to the main handler 300 ms after the latest add or reset; each post first removes the
     * pending one, so a burst of adds within 300 ms ends in a single run.
     */
    public final DeferredRemovalTask statsObserver = new DeferredRemovalTask(this);
    /**
     * Set by every new entry and by reset; refresh starts a new size pass only while this is true.
     */
    public boolean dirty;
    /**
     * Set when refresh launches a loader; while it is set, further refresh calls only retarget the
     * running loader's callback. reset clears it.
     */
    public boolean refreshPending;
    public boolean loading;
    /**
     * The loader from the most recent refresh that actually launched one.
     */
    public PkgSizeLoader loader;

    public AppCacheScanner() {
        // Starts dirty with an empty map and schedules the first statsObserver run.
        this.reset();
    }

    /**
     * Sums the cache sizes of all entries, skipping null entries and non-positive values, so
     * negative sizes never lower the total; for example entries of 4096, -1 and 0 give 4096. The
     * two flags passed to getCacheSize come from the emulated-storage check and the
     * ignore-tiny-cache preference.
     */
    public final long getTotalCacheSize(Context ctx) {
        boolean flag = PrefWnd.isExternalStorageEmulated();
        boolean flag1 = PrefWnd.isIgnoreTinyCache(ctx);
        long total = 0L;
        for (AppInfo appInfo : (Collection<AppInfo>) packageMap.values()) {
            if (appInfo == null) {
                continue;
            }
            long cacheSize = appInfo.getCacheSize(flag, flag1);
            if (cacheSize > 0L) {
                total += cacheSize;
            }
        }
        return total;
    }

    /**
     * Returns false and changes nothing when a loader with id 0 already exists. Otherwise it
     * clears the stored sizes of each named package already in the map, skipping null names and
     * packages not yet loaded (a null set clears none), and then starts loader 0 with args and
     * callbacks.
     */
    public final boolean loadAll(final FragmentActivity activity, Bundle args, Set packageNames, LoaderManager.LoaderCallbacks callbacks) {
        LoaderManager mgr = activity.getSupportLoaderManager();
        if (mgr.getLoader(0) != null) {
            LogFacade.isAllowed(activity, "get pkg size for all: loader is running, ignored!");
            return false;
        }

        if (packageNames != null) {
            for (Object obj : packageNames) {
                String pkg = (String) obj;
                if (pkg == null) {
                    continue;
                }
                AppInfo cached = (AppInfo) packageMap.get(pkg);
                if (cached != null) {
                    cached.clearSizes();
                }
            }
        }
        mgr.initLoader(0, args, callbacks);
        return true;
    }

    /**
     * Builds the list of package names, dropping system apps unless showSystem is set and dropping
     * non-launchable apps when launchableOnly is set, then optionally sorts it. sortIndex 0 sorts
     * by display name, 7 by installer name, and any other value by a size or time key; sortReverse
     * negates the final comparison. A package that is removed from the map during the sort
     * compares equal to everything.
     */
    public final String[] getSortedPackages(Context context, boolean launchableOnly, boolean sort, int sortIndex, boolean sortReverse, boolean showSystem) {
        ArrayList result = new ArrayList(packageMap.size());
        for (AppInfo appInfo : (Collection<AppInfo>) packageMap.values()) {
            if (appInfo == null) {
                continue;
            }
            if (!showSystem && appInfo.isSystemApp) {
                continue;
            }
            if (launchableOnly && !appInfo.launchable) {
                continue;
            }
            result.add(appInfo.packageName);
        }

        String[] resultArray = (String[]) result.toArray(new String[0]);
        // Sorting is skipped for zero or one element, and when sort is false the map's iteration
        // order is kept.
        if (sort && resultArray.length > 1) {
            try {
                if (sortIndex == 0) {
                    Arrays.sort(resultArray, new Comparator() {
                        @Override
                        public final int compare(Object lhs, Object rhs) {
                            String pkgL = (String) lhs;
                            String pkgR = (String) rhs;
                            int cmp = 0;
                            ConcurrentHashMap mapRef = packageMap;
                            AppInfo infoL = (AppInfo) mapRef.get(pkgL);
                            AppInfo infoR = (AppInfo) mapRef.get(pkgR);
                            if (infoL == null || infoR == null) {
                                return 0;
                            }
                            // Ascending, case-insensitive by display name, so "alpha" comes before
                            // "Beta"; reversed when sortReverse is set.
                            cmp = infoL.displayName.compareToIgnoreCase(infoR.displayName);
                            if (cmp == 0) {
                                return 0;
                            }
                            return sortReverse ? -cmp : cmp;
                        }
                    });
                } else if (sortIndex == 7) {
                    Arrays.sort(resultArray, new Comparator() {
                        @Override
                        public final int compare(Object lhs, Object rhs) {
                            String pkgL = (String) lhs;
                            String pkgR = (String) rhs;
                            ConcurrentHashMap mapRef = packageMap;
                            AppInfo infoL = (AppInfo) mapRef.get(pkgL);
                            AppInfo infoR = (AppInfo) mapRef.get(pkgR);
                            if (infoL == null || infoR == null) {
                                return 0;
                            }
                            // The operands are swapped (right against left), so installers sort in
                            // descending name order; equal installers fall back to ascending
                            // display name before sortReverse flips the whole result.
                            int cmp = infoR.installerName.compareToIgnoreCase(infoL.installerName);
                            if (cmp == 0) {
                                cmp = infoL.displayName.compareToIgnoreCase(infoR.displayName);
                            }
                            return cmp == 0 ? 0 : (sortReverse ? -cmp : cmp);
                        }
                    });
                } else {
                    // Both size flags are read once before sorting, not again in each comparison.
                    boolean countExt = PrefWnd.isCountExternalSize(context);
                    boolean ignoreTiny = PrefWnd.SettingsFragment.getPrefs(context).getBoolean("ignore_tiny_cache2", true);
                    Arrays.sort(resultArray, new Comparator() {
                        @Override
                        public final int compare(Object lhs, Object rhs) {
                            String pkgL = (String) lhs;
                            String pkgR = (String) rhs;
                            ConcurrentHashMap mapRef = packageMap;
                            AppInfo infoL = (AppInfo) mapRef.get(pkgL);
                            AppInfo infoR = (AppInfo) mapRef.get(pkgR);
                            if (infoL == null || infoR == null) {
                                return 0;
                            }
                            int cmp;
                            // Each key compares right against left, so larger sizes and newer
                            // times come first: with 5 MB of cache for lhs and 1 MB for rhs,
                            // Long.compare(1 MB, 5 MB) is negative and lhs sorts first. Index 4
                            // and any index not listed use total size.
                            switch (sortIndex) {
                                case 1:
                                    cmp = Long.compare(infoR.getCacheSize(countExt, ignoreTiny), infoL.getCacheSize(countExt, ignoreTiny));
                                    break;
                                case 2:
                                    cmp = Long.compare(infoR.getDataSize(countExt), infoL.getDataSize(countExt));
                                    break;
                                case 3:
                                    cmp = Long.compare(infoR.getCodeSize(countExt), infoL.getCodeSize(countExt));
                                    break;
                                case 4:
                                default:
                                    cmp = Long.compare(infoR.getTotalSize(countExt), infoL.getTotalSize(countExt));
                                    break;
                                case 5:
                                    cmp = Long.compare(infoR.lastUpdateTime, infoL.lastUpdateTime);
                                    break;
                                case 6:
                                    cmp = Long.compare(infoR.firstInstallTime, infoL.firstInstallTime);
                                    break;
                                case 8:
                                    // Before Oreo the last-used key counts as equal for every
                                    // pair, which leaves the order to the display-name tie-break.
                                    if (VersionUtils.isOreoOrLater()) {
                                        cmp = Long.compare(UsageStatsCache.getLastUsed(infoR.packageName), UsageStatsCache.getLastUsed(infoL.packageName));
                                    } else {
                                        cmp = 0;
                                    }
                                    break;
                            }
                            // A tie on the key falls back to ascending display name, and only
                            // after that is sortReverse applied.
                            if (cmp == 0) {
                                cmp = infoL.displayName.compareToIgnoreCase(infoR.displayName);
                            }
                            return cmp == 0 ? 0 : (sortReverse ? -cmp : cmp);
                        }
                    });
                }
            } catch (Exception exception) {
            }
        }
        // Any exception thrown during sorting is swallowed, and the array is returned in whatever
        // order it had reached.
        return resultArray;
    }

    /**
     * Reports whether any entry has a negative code size; an empty map gives false.
     */
    public final boolean hasUnknownSize() {
        for (AppInfo app : (Collection<AppInfo>) packageMap.values()) {
            if (app == null) {
                continue;
            }
            if (app.codeSize < 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the cached entry if there is one. Otherwise it asks the PackageManager with flags 0
     * and adds a new entry, or returns null when no ApplicationInfo comes back.
     */
    public final AppInfo getOrLoad(PackageManager pm, String packageName) {
        AppInfo existing = (AppInfo) packageMap.get(packageName);
        if (existing != null) {
            return existing;
        }

        ApplicationInfo appInfo = PackageUtils.getApplicationInfoOrNull(pm, packageName, 0L);
        if (appInfo == null) {
            return null;
        }
        return addEntry(pm, appInfo);
    }

    /**
     * The first insert wins: an existing entry for the same package is returned untouched and
     * nothing is rescheduled or marked dirty.
     */
    public final AppInfo addEntry(PackageManager pm, ApplicationInfo appInfo) {
        String pkg = appInfo.packageName;
        if (pkg == null) {
            return null;
        }

        AppInfo entry = (AppInfo) packageMap.get(pkg);
        if (entry != null) {
            return entry;
        }

        AppInfo newInfo = new AppInfo(pm, appInfo);
        packageMap.put(pkg, newInfo);
        MainHandler h = DefaultFlagHolder.DEFAULT_INSTANCE;
        DeferredRemovalTask task = statsObserver;
        h.removeCallbacks(task);
        h.postDelayed(task, 300L);

        dirty = true;
        return newInfo;
    }

    public final void reset() {
        // Clears refreshPending along with all entries, so the next refresh always launches a
        // fresh loader; loader and loading are left as they are.
        dirty = true;
        refreshPending = false;
        packageMap.clear();

        MainHandler h = DefaultFlagHolder.DEFAULT_INSTANCE;
        DeferredRemovalTask task = statsObserver;
        h.removeCallbacks(task);
        h.postDelayed(task, 300L);
    }

    public final AppInfo get(String packageName) {
        // ConcurrentHashMap.get throws on a null key, so a null name returns null here instead.
        if (packageName == null) {
            return null;
        }
        return (AppInfo) packageMap.get(packageName);
    }

    /**
     * There are three outcomes. A pending refresh gets its loader's callback replaced by this one
     * and returns false. A clean scanner answers at once with dataChanged false and the current
     * hasUnknownSize result. A dirty one starts a new loader and returns true.
     */
    public final boolean refresh(Context context, SizeResultCallback resultCallback) {
        if (refreshPending) {
            PkgSizeLoader currentLoader = loader;
            if (currentLoader != null) {
                currentLoader.callback = resultCallback;
            }
            return false;
        }

        if (!dirty) {
            resultCallback.onResult(false, hasUnknownSize());
            return true;
        }

        refreshPending = true;
        loading = true;
        PkgSizeLoader newLoader = new PkgSizeLoader(context);
        // Owner and callback are both set before the task is queued, so the loader has them when
        // it runs.
        newLoader.owner = this;
        loader = newLoader;
        newLoader.callback = resultCallback;
        Void[] noParams = new Void[0];
        // SERIAL_EXECUTOR runs queued tasks one at a time, in the order they were submitted.
        newLoader.executor.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, noParams);
        return true;
    }

    public interface SizeResultCallback {
        /**
         * On a clean scanner, refresh calls this at once with false for dataChanged and the result
         * of hasUnknownSize.
         */
        void onResult(boolean dataChanged, boolean hasUnknownSize);
    }

    /**
     * Scan task started by refresh; owner and callback are plain fields that refresh fills in, and
     * a later refresh may replace callback while this task is still pending.
     */
    public static final class PkgSizeLoader extends InstalledAppsScanTask {
        public AppCacheScanner owner;
        public SizeResultCallback callback;

        public PkgSizeLoader(Context context) {
            super(context);
        }
    }
}
