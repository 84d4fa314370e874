// PENDING: joins CacheJobsTest (src/test/java/com/lorsaza/gphone/acc/cache/) once it passes; it
// uses CacheJobsTest's install/cacheStats/open/await and its tearDown (root state, scan results).
// It hangs today (traced by thread dump): after the root clear, the window's size reload finds
// apps reported without cache (EmptyValueKeys), so onLoadFinished calls
// CacheSizeTask.startCalcFromMain -> startCalc(fullScan) -> MainThreadDispatcher.dispatch(
// DelegatingTask(RunFullScan)). dispatch() runs on ContextHolder.thirdContext, written as
// Dispatchers.Main.immediate, so RunFullScan.runInitialCalc waits on the main thread for
// onAllSized, which the scan delivers on the main thread (computeCacheSizes starts on blMain,
// onAllSized through dispatchIdle): the main thread stays blocked. With thirdContext =
// Dispatchers.getDefault() this test passes (freed 12 MB shown), but the ads' LoadAdsTask also goes
// through dispatch() and then builds the banner off the main thread, and
// BillingJobsTest.theAboutWindowsAdSlotGetsNoFillAndStaysEmpty fails. Which thread dispatch() ran
// on is to be settled by the owner of ContextHolder/MainThreadDispatcher.
package com.lorsaza.gphone.acc.cache;

public class CacheBatchClearPending {
    /**
     * Job 6: with root access the batch clear runs through su (here `true`) and the window reports
     * the 12 MB freed (the host then measures no cache for the two apps).
     */
    @Test
    public void batchClearByRootReportsTheCacheFreed() {
        Application app = RuntimeEnvironment.getApplication();
        PrefWnd.SettingsFragment.getPrefs(app).edit().putBoolean("root_access", true).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("batch_task_clear_cache_mode", 1).commit();
        RootUtils.rooted = true;
        RootUtils.suCommand = "true";
        String[] pkgs = {"com.example.notes", "com.example.maps"};
        for (String pkg : pkgs) {
            install(pkg, "1.0", 1);
            // Opened from a list, so the scanner already holds the apps.
            CoreApp.Companion.getInstance().appScope.getOrLoad(app.getPackageManager(), pkg);
        }
        cacheStats(pkgs[0], 4L << 20);
        cacheStats(pkgs[1], 8L << 20);
        ClearAppsCacheWnd wnd = open(ClearAppsCacheWnd.class, new Intent().putExtra(ClearAppsCacheWnd.EXTRA_KEYS, pkgs)
                .putExtra(ClearAppsCacheWnd.EXTRA_SIZES, new long[]{1L << 20, 1L << 20}));
        assertTrue(await(() -> wnd.sizeMap.get(pkgs[1]) == 8L << 20));

        cacheStats(pkgs[0], 0L); // what the host measures once the caches are gone
        cacheStats(pkgs[1], 0L);
        wnd.cleanButton.performClick();

        assertTrue(await(() -> wnd.resultText.getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.result_cache_clean, AppUtils4.formatByteSize(2, 12L << 20, false)),
                wnd.resultText.getText().toString());
    }
}
