package com.lorsaza.gphone.acc.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.os.Environment;
import androidx.preference.PreferenceManager;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.Tile;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsaza.gphone.acc.WorkManagerReset;
import com.lorsaza.gphone.acc.QsTiles.ClearCacheTileSrvc;
import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.AutoClearCacheSrvc;
import com.lorsaza.gphone.acc.main.CacheCleaner;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.sc.AddClearCacheShortcutWnd;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import com.lorsaza.gphone.acc.wnd.ClearAllWnd;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Set;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppUtils4;
import unnamed.CacheRegistry;
import unnamed.CacheSizeTask;
import unnamed.IgnoredAppsFragment;
import unnamed.IgnoredAppsStore;
import unnamed.NamedStreamSource;
import unnamed.StorageRefs;
import unnamed.PrefsStore;
import unnamed.RootUtils;
import unnamed.WorkManagerHelper;
import unnamed.StartupWnd;

/**
 * Cache area jobs 3 to 11 (MAP.md §3), each from its own entry as the program opens it (the
 * launcher's "add shortcut" request, the quick-settings tile, the cache windows), on apps that the
 * test installs on the host's package manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheJobsTest {

    /**
     * The host's storage service lists no extra volumes (Robolectric answers null); the work
     * manager starts anew for this test's app (size calculations run as its work).
     */
    @Before
    public void setUp() {
        CacheSizeTask.setCalcRunning(false); // a size calculation an earlier class's app left unfinished
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerReset.forApp(app);
        StorageManager sm = app.getSystemService(StorageManager.class);
        Object service = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IStorageManager.class},
                (o, m, a) -> m.getName().equals("getVolumes") ? new VolumeInfo[0] : null);
        ReflectionHelpers.setField(sm, "mStorageManager", service);
    }

    /**
     * The ignored-apps store, the cleaner's busy flag and the large-cache scan results outlive the
     * test's app: leave them as found (a clean-up pass started here is not run to its end).
     */
    @After
    public void tearDown() {
        // A size calculation that this test's app started (its windows, its start) needs the main
        // looper, which is emptied for the next test: let it end, or its busy flag stays set.
        await(() -> !CacheSizeTask.isCalculating());
        IgnoredAppsStore.setIgnored("com.example.notes", false);
        CacheCleaner.holder.setRunning(false);
        RootUtils.suCommand = "su";
        RootUtils.rooted = null;
        PrefsStore.Editor largeCaches = CacheRegistry.Holder.INSTANCE.getStore("LargeCache").new Editor();
        largeCaches.clear();
        largeCaches.apply(false);
    }

    static void install(String pkg, String version, int code) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.versionCode = code;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = pkg;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper until the condition holds (background loads run on their own
     * threads; delayed messages need the clock moved on). */
    static boolean await(BooleanSupplier done) {
        for (long end = System.nanoTime() + 30_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
        return done.getAsBoolean();
    }

    /** The host's storage stats give the package this cache size. */
    static void cacheStats(String pkg, long cacheBytes) {
        StorageStats stats = new StorageStats();
        ReflectionHelpers.setField(stats, "cacheBytes", cacheBytes);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, android.os.Process.myUserHandle(), stats);
    }

    /** Root access is on, through an su that is `true` here: it takes the commands and reports success. */
    static void rootBySu(Application app) {
        PrefWnd.SettingsFragment.getPrefs(app).edit().putBoolean("root_access", true).commit();
        RootUtils.rooted = true;
        RootUtils.suCommand = "true";
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Job 5: the app cache list shows the installed apps that can be opened, others stay out. */
    @Test
    public void appCacheListShowsTheOpenableApps() {
        install("com.example.notes", "1.0", 1);
        install("com.example.helper", "1.0", 1);
        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);

        AppListWnd wnd = open(AppListWnd.class, new Intent());
        assertTrue(await(() -> wnd.getCurrentAdapter() != null));

        List<String> shown = Arrays.asList(wnd.getCurrentAdapter().allPackages);
        assertTrue(shown.contains("com.example.notes"));
        assertFalse(shown.contains("com.example.helper"));
        assertEquals(shown.size(), wnd.getCurrentAdapter().getCount());
    }

    /**
     * Job 9: "Clear all" with app caches checked starts the one-pass clean-up (a worker from S on,
     * clearing through su, here `true`); when it ends the window shows the free space gained
     * meanwhile (the data folder goes from 4 to 5 MB free).
     */
    @Test
    public void clearAllClearsAndShowsTheSpaceFreed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        rootBySu(app);
        // A size calculation has finished before (its time is stored), so the sizes load at once.
        PrefsStore.Editor calc = CacheSizeTask.getStorage(app).new Editor();
        calc.putLong(System.currentTimeMillis(), "ut");
        calc.apply(false);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4096, 1024, 1024);
        ClearAllWnd wnd = open(ClearAllWnd.class, new Intent());
        assertTrue(await(() -> wnd.ready && wnd.actionButton.isEnabled()));

        wnd.actionButton.performClick();

        assertEquals(app.getString(R.string.clearing_cache), wnd.statusText.getText().toString());
        assertTrue(AutoClearCacheSrvc.isRunning());
        assertEquals(1, WorkManagerHelper.getWorkManager(app).getWorkInfosByTag("AutoClearAllWorker").get().size());
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4096, 1280, 1280);
        String freed = app.getString(R.string.cache_freed, AppUtils4.formatByteSize(2, 1L << 20, false));
        assertTrue(await(() -> freed.equals(wnd.statusText.getText().toString())));
    }

    /** Job 10: the second tab ("liao") lists only the app left out of cache clearing, ticked. */
    @Test
    public void ignoredAppsTabListsTheIgnoredApp() {
        install("com.example.notes", "1.0", 1);
        install("com.example.maps", "1.0", 1);
        IgnoredAppsStore.setIgnored("com.example.notes", true);

        IgnoredClearCacheAppsWnd wnd = open(IgnoredClearCacheAppsWnd.class, new Intent());
        IgnoredAppsFragment ignoredTab = (IgnoredAppsFragment) wnd.getSupportFragmentManager().getFragments().get(1);
        await(() -> ignoredTab.adapter.getContentItemCount() > 0);

        assertTrue(ignoredTab.useAltText);
        assertArrayEquals(new String[]{"com.example.notes"}, ignoredTab.adapter.allNames);
        assertTrue(ignoredTab.adapter.checkedPackages.contains("com.example.notes"));
    }

    /** Job 11: the app details window shows the app's version and version code. */
    @Test
    public void appDetailsShowTheVersion() {
        install("com.example.notes", "2.1", 21);
        // Opened from a list, so the scanner already holds the app.
        CoreApp.Companion.getInstance().appScope.getOrLoad(RuntimeEnvironment.getApplication().getPackageManager(), "com.example.notes");

        AppOptsWnd wnd = open(AppOptsWnd.class, new Intent().putExtra(AppOptsWnd.EXTRA_PACKAGE_NAME, "com.example.notes"));
        await(() -> wnd.findViewById(R.id.opi3_ver_core) != null
                && ((TextView) wnd.findViewById(R.id.opi3_ver_core)).getText().length() > 0);

        assertEquals("2.1 (21)", ((TextView) wnd.findViewById(R.id.opi3_ver_core)).getText().toString());
    }

    /** Job 3: CREATE_SHORTCUT returns a "Clear cache" shortcut that opens the main window at step 2. */
    @Test
    public void shortcutRequestReturnsTheClearCacheShortcut() {
        Application app = RuntimeEnvironment.getApplication();
        Intent request = new Intent(Intent.ACTION_CREATE_SHORTCUT).setClass(app, AddClearCacheShortcutWnd.class);
        AddClearCacheShortcutWnd wnd = Robolectric.buildActivity(AddClearCacheShortcutWnd.class, request)
                .setup().get();

        assertTrue(wnd.isFinishing());
        ShadowActivity shadow = shadowOf(wnd);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(app.getString(R.string.clear_cache), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent open = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertNotNull(open);
        assertEquals(CoreApp.Companion.getInstance().activityClass.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra(StartupWnd.EXTRA_START_STEP, -1));
        int taskFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(taskFlags, open.getFlags() & taskFlags);
    }

    /**
     * Job 4: with 2 MB of large cache found (above the 1 MB noty_icon_size) the tile is active and
     * shows the size and the time since the scan; tapped, it opens the main window at step 2.
     */
    @Test
    public void tileShowsTheLargeCacheAndOpensTheCleaner() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.Editor largeCaches = CacheRegistry.Holder.INSTANCE.getStore("LargeCache").new Editor();
        largeCaches.putLong(System.currentTimeMillis() - 60_000L, "ut");
        largeCaches.putLong(2L << 20, "p_com.example.maps");
        largeCaches.apply(false);
        ClearCacheTileSrvc srvc = Robolectric.buildService(ClearCacheTileSrvc.class).create().get();

        srvc.onStartListening();

        Tile tile = srvc.getQsTile();
        assertEquals(app.getString(R.string.clear_cache), tile.getLabel().toString());
        assertEquals(Tile.STATE_ACTIVE, tile.getState());
        assertTrue(tile.getSubtitle().toString().startsWith(AppUtils4.formatByteSize(1, 2L << 20, false) + ", "));

        // The system UI binds the tile service and starts the tapped tile's activity.
        ReflectionHelpers.setField(srvc, "mService", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IQSService.class}, (o, m, a) -> {
                    if (m.getName().equals("startActivity")) ((PendingIntent) a[1]).send();
                    return null;
                }));
        srvc.onClick();

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CoreApp.Companion.getInstance().activityClass.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra(StartupWnd.EXTRA_START_STEP, -1));
    }

    /**
     * Job 6: the batch window lists the given apps with the cache sizes that its reload measures on
     * the host (4 and 8 MB, above the 100 kB "tiny" bound), all chosen for clearing; with root
     * access the clear runs through su (here `true`) and the window reports the 12 MB freed (the
     * host then measures no cache for the two apps).
     */
    @Test
    public void batchClearListsTheGivenAppsAndReportsTheCacheFreedByRoot() {
        Application app = RuntimeEnvironment.getApplication();
        rootBySu(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("batch_task_clear_cache_mode", 1).commit();
        // A size calculation has finished before (its time is stored), so the app's start refreshes
        // no sizes and the window's own calculation measures the apps.
        PrefsStore.Editor calc = CacheSizeTask.getStorage(app).new Editor();
        calc.putLong(System.currentTimeMillis(), "ut");
        calc.apply(false);
        String[] pkgs = {"com.example.notes", "com.example.maps"};
        cacheStats(pkgs[0], 4L << 20);
        cacheStats(pkgs[1], 8L << 20);
        for (String pkg : pkgs) {
            install(pkg, "1.0", 1);
            // Opened from a list, so the scanner already holds the apps.
            CoreApp.Companion.getInstance().appScope.getOrLoad(app.getPackageManager(), pkg);
        }
        Intent intent = new Intent().putExtra(ClearAppsCacheWnd.EXTRA_KEYS, pkgs)
                .putExtra(ClearAppsCacheWnd.EXTRA_SIZES, new long[]{1L << 20, 1L << 20});

        ClearAppsCacheWnd wnd = open(ClearAppsCacheWnd.class, intent);
        assertTrue(await(() -> wnd.sizeMap.get(pkgs[1]) == 8L << 20));

        assertEquals(4L << 20, wnd.sizeMap.get(pkgs[0]));
        assertEquals(2, wnd.appAdapter.items.size());
        assertEquals(new HashSet<>(Arrays.asList(pkgs)), wnd.selectedPkgs);

        cacheStats(pkgs[0], 0L); // what the host measures once the caches are gone
        cacheStats(pkgs[1], 0L);
        wnd.cleanButton.performClick();

        assertTrue(await(() -> wnd.resultText.getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.result_cache_clean, AppUtils4.formatByteSize(2, 12L << 20, false)),
                wnd.resultText.getText().toString());
    }

    /**
     * Job 7: the large-cache window's size scan stores, with its time, the apps whose cache reaches
     * noty_large_cache (1 MB by default), tiny ones left out; opened again it lists them and
     * chooses all but the ignored one for clearing.
     */
    @Test
    public void largeCacheWindowListsTheAppsAboveTheSize() {
        String[] pkgs = {"com.example.notes", "com.example.maps", "com.example.mail"};
        long[] caches = {4L << 20, 512L << 10, 6L << 20};
        for (int i = 0; i < pkgs.length; i++) {
            cacheStats(pkgs[i], caches[i]);
            install(pkgs[i], "1.0", 1);
            // Opened from the dashboard, whose scan has put the apps in the scanner.
            CoreApp.Companion.getInstance().appScope.getOrLoad(RuntimeEnvironment.getApplication().getPackageManager(), pkgs[i]);
        }
        IgnoredAppsStore.setIgnored("com.example.notes", true);
        PrefsStore store = CacheRegistry.Holder.INSTANCE.getStore("LargeCache");
        open(LargeCacheWnd.class, new Intent());
        // the scan's end: its results stored, the size calculation it ran over
        assertTrue(await(() -> store.getLong("ut") > 0 && !CacheSizeTask.isCalculating()));

        LargeCacheWnd wnd = open(LargeCacheWnd.class, new Intent());
        assertTrue(await(() -> wnd.getSupportLoaderManager().getLoader(0) == null && wnd.appAdapter.items.size() == 2));

        assertEquals(6L << 20, wnd.sizeMap.get("com.example.mail"));
        assertEquals(4L << 20, wnd.sizeMap.get("com.example.notes"));
        assertEquals(Collections.singleton("com.example.mail"), wnd.selectedPkgs);
    }

    // ---- job 10 through the tab strip and the key-value store (issue 14)

    /** Job 10: tapping the second tab of the ignored-apps window turns the pager to that page. */
    @Test
    public void tappingTheSecondTabShowsItsPage() {
        IgnoredClearCacheAppsWnd wnd = open(IgnoredClearCacheAppsWnd.class, new Intent());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) wnd.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(wnd.pagerAdapter.titles[1], ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, wnd.pager.getCurrentItem());
        assertEquals(1, wnd.pagerAdapter.currentPosition);
    }

    /**
     * Job 10: an app left out of cache clearing is still left out after a restart. A restarted
     * process opens the store's file afresh: here a copy of that file, opened from another folder.
     */
    @Test
    public void ignoredAppSurvivesARestart() throws Exception {
        IgnoredAppsStore.setIgnored("com.example.notes", true);
        File restarted = new File(RuntimeEnvironment.getApplication().getCacheDir(), "restart" + System.nanoTime());
        restarted.mkdirs();
        Files.copy(new File(StorageRefs.rootDir, "_comm").toPath(), new File(restarted, "_comm").toPath());

        Set<String> read = new HashSet<>();
        new NamedStreamSource(StorageRefs.create(2, "_comm", restarted.getPath()), "ClearCacheIgnoredApps")
                .readStringList("ignored_apps", read);

        assertTrue(read.contains("com.example.notes"));
        assertTrue(read.contains("com.android.settings"));
    }

    /**
     * Job 8: with root access, "free all" after a scan that found cache sends the trim command
     * through su (here `true`, which takes it and reports success) and shows the free space gained
     * meanwhile (the host's data folder goes from 4 to 5 MB free: 1 MB, 25%).
     */
    @Test
    public void freeAllCacheShowsTheSpaceFreed() {
        Application app = RuntimeEnvironment.getApplication();
        rootBySu(app);
        PrefsStore.Editor calc = CacheSizeTask.getStorage(app).new Editor();
        calc.putLong(System.currentTimeMillis(), "ut");
        calc.putLong(6L << 20, "cbitcs"); // the scan found 6 MB of cache worth clearing
        calc.apply(false);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4096, 1024, 1024);
        FreeAllCacheWnd wnd = open(FreeAllCacheWnd.class, new Intent());

        wnd.clearButton.performClick();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4096, 1280, 1280);

        assertTrue(await(() -> wnd.statusText != null));
        assertEquals(app.getString(R.string.freed_status, AppUtils4.formatByteSize(2, 1L << 20, false), 25f), wnd.statusText);
        assertEquals(View.VISIBLE, wnd.statusView.getVisibility());
        // The size calculation that the window starts on the result ends before the next test.
        assertTrue(await(() -> !CacheSizeTask.isCalculating()));
    }

    /** Job 8's rule: when the last scan found no cache worth clearing, the window says so and
     * offers no clear button. */
    @Test
    public void freeAllWithoutCacheOffersNoClear() {
        PrefsStore.Editor calc = CacheSizeTask.getStorage(RuntimeEnvironment.getApplication()).new Editor();
        calc.putLong(0L, "cs"); // the scan found no cache (the store is process-wide)
        calc.putLong(0L, "cbitcs");
        calc.apply(false);
        FreeAllCacheWnd wnd = open(FreeAllCacheWnd.class, new Intent());
        await(() -> wnd.messageView.getText().length() > 0); // shown once a scan in progress ends

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_clear), wnd.messageView.getText().toString());
        assertEquals(View.GONE, wnd.clearButton.getVisibility());
    }
}
