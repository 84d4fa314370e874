/*
 * Shows a batch of apps with their cache sizes for cleaning, built on BatchCacheCleanWnd. launch
 * looks up each package's cache size in the scanner, and startWithSizes packs package names and
 * sizes as parallel arrays into intent extras. onCreate turns those arrays back into a
 * package-to-size map for loadApps. startCleanup picks which packages to pass; if there are none,
 * it asks the scanner to refresh instead. An ad is requested on first resume and after cleaning,
 * and STATE_FLAG carries whether the list's ad was requested across recreation.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.collection.MutableObjectLongMap;
import androidx.collection.MutableScatterSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import unnamed.AdBaseFragment;
import unnamed.ScreenAnalytics;
import unnamed.BatchCacheCleanWnd;
import unnamed.ClearCacheListener;
import unnamed.Toasts;
import unnamed.AppInterstitialManager;
import unnamed.InterstitialAdManager;
import unnamed.AppInfo;
import unnamed.AppCacheScanner;

final public class ClearAppsCacheWnd extends BatchCacheCleanWnd implements InterstitialAdManager.AdListener2 {
    /**
     * Intent extra keys built from the class name: package names, cache sizes, the check-all flag
     * and the title.
     */
    public final static String EXTRA_KEYS = ClearAppsCacheWnd.class.getName() + ".pns";
    public final static String EXTRA_SIZES = ClearAppsCacheWnd.class.getName() + ".css";
    public final static String EXTRA_ALL = ClearAppsCacheWnd.class.getName() + ".aosa";
    public final static String EXTRA_TITLE = ClearAppsCacheWnd.class.getName() + ".wt";
    /**
     * Saved from appAdapter.adRequested. On restore it decides whether the list's native ad is
     * requested again.
     */
    public final static String STATE_FLAG = ClearAppsCacheWnd.class.getName() + ".naa";

    public static void launch(FragmentActivity activity,
                              Fragment fragment,
                              AppCacheScanner scanner,
                              Collection<String> packages,
                              boolean checkAll,
                              String title,
                              int requestCode) {
        // Sizes follow the user's current settings for external size and tiny caches; the
        // tiny-cache setting defaults to true.
        boolean countExt = PrefWnd.isCountExternalSize(activity);
        boolean ignoreTiny = PrefWnd.SettingsFragment.getPrefs(activity).getBoolean("ignore_tiny_cache2", true);
        int size = packages.size();
        String[] pkgs = new String[size];
        long[] sizes = new long[size];
        int i = 0;
        for (Iterator<String> it = packages.iterator(); it.hasNext(); i++) {
            String pkg = it.next();
            pkgs[i] = pkg;
            // A package the scanner does not know gets size 0 and stays in the list.
            AppInfo item = scanner.get(pkg);
            if (item != null) {
                sizes[i] = item.getCacheSize(countExt, ignoreTiny);
            } else {
                sizes[i] = 0;
            }
        }
        // A fragment is preferred as the caller, so the result goes to that fragment rather than
        // to the activity.
        startWithSizes(fragment != null ? fragment : activity, pkgs, sizes, checkAll, title, requestCode);
    }

    public static void startWithSizes(final Object caller, final String[] pkgs, final long[] sizes, final boolean checkAll,
                                      final String title, final int requestCode) {
        // onCreate reads sizes by the same index as package names, so arrays of unequal length
        // launch nothing.
        if (pkgs.length != sizes.length) {
            return;
        }

        Activity activity = null;
        if (caller instanceof Activity) {
            activity = (Activity) caller;
        } else if (caller instanceof Fragment) {
            // requireActivity throws if the fragment is not attached to an activity.
            activity = ((Fragment) caller).requireActivity();
        } else {
            return;
        }

        Intent intent = new Intent(activity, ClearAppsCacheWnd.class);
        intent.putExtra(EXTRA_KEYS, pkgs);
        intent.putExtra(EXTRA_SIZES, sizes);
        intent.putExtra(EXTRA_ALL, checkAll);
        intent.putExtra(EXTRA_TITLE, title);
        if (caller instanceof Fragment) {
            ((Fragment) caller).startActivityForResult(intent, requestCode, null);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startCleanup(final AdBaseFragment fragment,
                                    final AppCacheScanner scanner,
                                    final boolean checkAll) {
        Set<String> packages;
        if (checkAll) {
            // With checkAll, every package the scanner knows is taken; the set drops duplicates.
            MutableScatterSet<String> all = new MutableScatterSet<>();
            all.addAll(scanner.packageMap.keySet());
            packages = all.asSet();
        } else {
            boolean ignoreTiny = PrefWnd.SettingsFragment.getPrefs(fragment).getBoolean("ignore_tiny_cache2", true);
            MutableScatterSet<String> withCache = new MutableScatterSet<>();
            for (AppInfo item : (Collection<AppInfo>) scanner.packageMap.values()) {
                // Otherwise only packages whose cache, counting external storage, is above 0 under
                // the tiny-cache setting are kept.
                if (item == null || item.getCacheSize(true, ignoreTiny) <= 0L) {
                    continue;
                }
                withCache.add(item.packageName);
            }
            packages = withCache.asSet();
        }

        if (packages.isEmpty()) {
            // With nothing to clean, a scanner refresh is started, and the scanning toast appears
            // only if refresh returns true.
            boolean poked = scanner.refresh(fragment, new ClearCacheListener(scanner, fragment));
            if (poked) {
                Toasts.showToast(fragment, R.string.scanning_tip, Toast.LENGTH_LONG);
            }
            return;
        }

        // Passes true for check-all whatever checkAll was; request code -1 means no activity
        // result comes back.
        launch(fragment, null, scanner, packages, true, null, -1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String msgTitle = intent.getStringExtra(EXTRA_TITLE);
        if (null != msgTitle) {
            setTitle(msgTitle);
        }
        String[] pkgs = intent.getStringArrayExtra(EXTRA_KEYS);
        long[] cacheSizes = intent.getLongArrayExtra(EXTRA_SIZES);
        // Defaults to true if the extra is missing.
        firstLoad = intent.getBooleanExtra(EXTRA_ALL, true);

        MutableObjectLongMap<String> packages = new MutableObjectLongMap<String>();
        // A missing name array gives an empty map; a duplicate package name keeps the size of its
        // last entry.
        for (int i = 0, cnt = (null == pkgs ? 0 : pkgs.length); i < cnt; ++i) {
            String pkg = pkgs[i];
            packages.put(pkg, cacheSizes[i]);
        }
        loadApps(packages, savedInstanceState);

        AppInterstitialManager.getInstance().register(this);

        boolean showWaitToast = false;
        // The ad is loaded again only on restore, and only if the saved flag is true.
        if (null != savedInstanceState) {
            showWaitToast = savedInstanceState.getBoolean(STATE_FLAG, showWaitToast);
        }
        if (showWaitToast) {
            loadAd();
        }
    }

    @Override
    public final void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // Runs on the first resume only, so a later resume does not request the ad again.
        if (1 == GetResumeFragmentsCalledCount()) {
            requestAd("/Ad/ClearAppsCache");
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.sendScreenView(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.endSession();
    }

    @Override
    public final void onAdReady(boolean ready) {
    }

    @Override
    public final void runPostCleanTasks() {
        // The cache is cleared and the ad requested before the base class's post-clean work.
        clearCacheNow();
        loadAd();
        super.runPostCleanTasks();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to decide whether to call loadAd after recreation.
        outState.putBoolean(STATE_FLAG, appAdapter.adRequested);
    }
}
