/*
 * Shows a list of apps with their cache sizes so the user can clear them, started for a result
 * through static helpers that turn a StorageRepository into parallel package-name and size arrays
 * passed as intent extras. onCreate reads those extras back into a StatsBundle and hands it to the
 * base window's list. The window also binds and loads an interstitial ad, and keeps the adapter's
 * pending-hint flag across recreation so the hint step can be shown again.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.InterstitialController;
import unnamed.InterstitialBinder;
import unnamed.Analytics;
import unnamed.AppCacheEntry;
import unnamed.CacheSet;
import unnamed.ClearCacheWnd;
import unnamed.StatsBundle;
import unnamed.AppSizeHistoryWindow;
import unnamed.SettingsHelper;
import unnamed.AdManagerCallback;
import unnamed.TaskMap;
import unnamed.PackageNameSet;
import unnamed.ColorPickListener;
import unnamed.CommonUtils;
import unnamed.ToastHelper;
import unnamed.StorageRepository;

public final class ClearAppsCacheWnd extends ClearCacheWnd implements ColorPickListener {
    /**
     * Each key is the class name plus a short suffix, for example the package-name extra is the
     * class name followed by ".pns".
     */
    public static final String packageNamesExtra;
    public static final String cacheSizesExtra;
    public static final String selectAllExtra;
    public static final String titleExtra;

    static {
        final String cls = ClearAppsCacheWnd.class.getName();
        packageNamesExtra = cls + ".pns";
        cacheSizesExtra = cls + ".css";
        selectAllExtra = cls + ".aosa";
        titleExtra = cls + ".wt";
    }

    /**
     * Bundle key for the adapter's pendingHint flag, written in onSaveInstanceState and read in
     * onCreate.
     */
    public static final String pendingActionKey = ClearAppsCacheWnd.class.getName() + ".naa";

    /**
     * The package names and sizes must be parallel arrays. The caller must be an Activity or the
     * fragment type checked below, otherwise nothing is launched.
     */
    public static void launchForResult(Object caller,
                                       String[] pns,
                                       long[] sizes,
                                       boolean autoSelectAll,
                                       String title,
                                       int requestCode) {
        // Mismatched lengths, such as 3 names and 2 sizes, return silently without starting
        // anything.
        if (pns.length != sizes.length) return;

        final Activity expCtx;
        if (caller instanceof Activity) {
            expCtx = (Activity) caller;
        } else if (caller instanceof androidx.fragment.app.iau) {
            final androidx.fragment.app.iau frag = (androidx.fragment.app.iau) caller;
            expCtx = frag.蠼();
        } else {
            return;
        }

        final Intent intent = new Intent(expCtx, ClearAppsCacheWnd.class);
        intent.putExtra(packageNamesExtra, pns);
        intent.putExtra(cacheSizesExtra, sizes);
        intent.putExtra(selectAllExtra, autoSelectAll);
        intent.putExtra(titleExtra, title);

        // A fragment caller launches through its own call instead of the activity's
        // startActivityForResult.
        if (caller instanceof androidx.fragment.app.iau) {
            final androidx.fragment.app.iau frag = (androidx.fragment.app.iau) caller;
            frag.鸕(intent, requestCode, null);
        } else {
            expCtx.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Looks up each package in the repository to get its cache size, with external size and
     * tiny-cache filtering taken from the settings. The fragment is used as the caller when it is
     * not null.
     */
    public static void launchForCollection(androidx.fragment.app.hzk actCaller,
                                           androidx.fragment.app.iau fragCaller,
                                           StorageRepository repo,
                                           Collection<String> packageNames,
                                           boolean autoSelectAll,
                                           String title,
                                           int requestCode) {
        final String key = PrefsWnd.componentExtraKey;
        final boolean countExternal = SettingsHelper.isCountExternalSize();
        final boolean ignoreTiny = SettingsHelper.isIgnoreTinyCache2();

        // The array and the loop walk the same collection, so index i lines up each size with its
        // name.
        final String[] pns = packageNames.toArray(new String[0]);
        final long[] sizes = new long[pns.length];
        int i = 0;

        for (String pn : packageNames) {
            final AppCacheEntry cache = repo.get(pn);
            // A package with no repository entry is sent with size 0.
            sizes[i] = null != cache ? cache.getCacheSize(countExternal, ignoreTiny) : 0;
            ++i;
        }

        final Object caller = fragCaller != null ? fragCaller : actCaller;
        ClearAppsCacheWnd.launchForResult(caller, pns, sizes, autoSelectAll, title, requestCode);
    }

    /**
     * With clearAll, every package in the repository is a candidate. Otherwise only entries whose
     * cache size is above zero are included.
     */
    public static void clearCaches(AppSizeHistoryWindow invoker,
                                   StorageRepository repo,
                                   boolean clearAll) {
        final Set<String> candidates;

        if (clearAll) {
            final PackageNameSet builder = new PackageNameSet(null);
            builder.addAll(((ConcurrentHashMap<String, AppCacheEntry>) repo.entries).keySet());
            candidates = builder.build();
        } else {
            final String key = PrefsWnd.componentExtraKey;
            final boolean ignoreTiny = SettingsHelper.isIgnoreTinyCache2();
            final PackageNameSet builder = new PackageNameSet(null);

            for (AppCacheEntry entry : ((ConcurrentHashMap<String, AppCacheEntry>) repo.entries).values()) {
                if (entry != null) {
                    // External size is always counted here, whatever the count-external setting
                    // says.
                    final long cacheSize = entry.getCacheSize(true, ignoreTiny);
                    if (cacheSize > 0) {
                        builder.add(entry.packageName);
                    }
                }
            }

            candidates = builder.build();
        }

        // If there are no candidates, the repository is refreshed with a TaskMap callback and a
        // long toast is shown when refresh returns true. The list window is not opened.
        final boolean isEmpty = ((CacheSet) candidates).items.isEmpty();

        if (isEmpty) {
            final TaskMap cb = new TaskMap(repo, invoker, (byte) 5);
            boolean isBase = repo.refresh(invoker, cb);
            if (isBase) {
                CommonUtils.showToast(invoker, 2131886330, Toast.LENGTH_LONG);
            }
            return;
        }

        // A negative request code means Android delivers no result back to the invoker. All items
        // are preselected, and the null title keeps the window's default title.
        ClearAppsCacheWnd.launchForCollection(invoker, null, repo, candidates, true, null, -1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();

        final String title = intent.getStringExtra(titleExtra);
        if (title != null) {
            setTitle(title);
        }

        final String[] packageNames = intent.getStringArrayExtra(packageNamesExtra);
        final long[] cacheSizes = intent.getLongArrayExtra(cacheSizesExtra);
        // When the extra is missing, auto-select-all defaults to true.
        autoSelectAll = intent.getBooleanExtra(selectAllExtra, true);

        final StatsBundle result = new StatsBundle(null);
        // A missing name array yields an empty list. Sizes are indexed in step with the names,
        // which relies on the equal lengths checked in launchForResult.
        final int len = null == packageNames ? 0 : packageNames.length;

        for (int i = 0; i < len; i++) {
            String packageName = packageNames[i];
            result.put(cacheSizes[i], packageName);
        }

        super.initList(result, savedInstanceState);

        final AdInterstitialManager adInsMgr = AdInterstitialManager.GetInstance();
        InterstitialBinder.bind(this, adInsMgr, new AdManagerCallback(adInsMgr, this), false, false);

        // Restores the hint step if it was still pending when the state was saved.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(pendingActionKey, false)) {
                showHintStep();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.getInstance().getClass();
        // The toast helper stays attached only between onStart and onStop.
        ToastHelper.attach(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        Analytics.getInstance().getClass();
        ToastHelper.detach();
    }

    @Override
    public final void onAdVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onDestroy() {
        // The interstitial registration is removed before the base activity is torn down.
        InterstitialController.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // The ad is loaded and observed only on the first resume, so later resumes don't request
        // it again.
        if (1 == GetResumeFragmentsCalledCount()) {
            loadAd("/Ad/ClearAppsCache");

            final AdInterstitialManager.Companion companion = AdInterstitialManager.Companion;
            AdInterstitialManager.Companion.observe(this);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(pendingActionKey, clearListAdapter.pendingHint);
    }

    @Override
    public final void loadCacheSizes() {
        // Clears every listed cache and moves to the hint step before the base class reloads the
        // sizes.
        this.clearAllCaches();
        showHintStep();

        super.loadCacheSizes();
    }
}
