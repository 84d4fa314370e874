package com.lorsaza.gphone.acc.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityManager;
import androidx.fragment.app.DialogFragment;
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.acs.BgAutoAccessPipWnd;
import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppTask;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.os.Environment;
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.WorkManagerReset;
import com.lorsaza.gphone.acc.QsTiles.ClearCacheTileSrvc;
import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.AutoClearCacheSrvc;
import com.lorsaza.gphone.acc.main.CacheCleaner;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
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
import java.time.Duration;
import java.util.Set;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppUtils4;
import unnamed.AppCacheScanner;
import unnamed.CacheRegistry;
import unnamed.CacheSizeTask;
import unnamed.IgnoredAppsFragment;
import unnamed.IgnoredAppsStore;
import unnamed.LocalAlarmScheduler;
import unnamed.NamedPrefsStore;
import unnamed.PermissionModeDialog;
import unnamed.StorageRefs;
import unnamed.PrefsStore;
import unnamed.PreferencesProvider;
import unnamed.UnclearableCache;
import unnamed.RootUtils;
import unnamed.WorkManagerHelper;
import unnamed.StartupWnd;

/**
 * The cache area's jobs, each from its own entry as the program opens it (the
 * launcher's "add shortcut" request, the quick-settings tile, the cache windows), on apps that the
 * test installs on the host's package manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheJobsTest {

    /**
     * The host's storage service lists no extra volumes (Robolectric answers null) and measures the
     * app's own package, as it measures every installed one; the work manager starts anew for this
     * test's app (size calculations run as its work).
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
        cacheStats(app.getPackageName(), 0L);
    }

    /**
     * The ignored-apps store, the apps' measured sizes, the caches found left after a clear, the
     * cleaner's busy flag and the large-cache scan results outlive the test's app: leave them as
     * found (a clean-up pass started here is not run to its end).
     */
    @After
    public void tearDown() {
        // A size calculation that this test's app started (its windows, its start) needs the main
        // looper, which is emptied for the next test: let it end, or its busy flag stays set.
        await(() -> !CacheSizeTask.isCalculating());
        IgnoredAppsStore.setIgnored("com.example.notes", false);
        PrefsStore.Editor sizes = CacheSizeTask.getStorage(RuntimeEnvironment.getApplication()).new Editor();
        sizes.clear();
        sizes.apply(false);
        UnclearableCache unclearable = UnclearableCache.Holder.INSTANCE;
        PrefsStore.Editor leftovers = unclearable.store.new Editor();
        leftovers.clear();
        leftovers.apply(false);
        unclearable.entries.clear();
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

    /** Lays the window out on a phone-sized screen and draws it, as the screen does. */
    static void draw(Activity wnd) {
        View root = wnd.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    /** In the clear-mode dialog the batch window shows, picks the given mode and taps OK. */
    static void chooseMode(FragmentActivity wnd, int radioId) {
        ShadowLooper.idleMainLooper();
        PermissionModeDialog dialog = (PermissionModeDialog) wnd.getSupportFragmentManager()
                .findFragmentByTag(PermissionModeDialog.TAG);
        ((RadioGroup) dialog.getDialog().findViewById(R.id.mode_group)).check(radioId);
        dialog.firstButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The app cache list shows the installed apps that can be opened, others stay out. */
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
        assertTrue(wnd.titleView.isShown()); // the action bar's custom view

        List<String> shown = Arrays.asList(wnd.getCurrentAdapter().allPackages);
        assertTrue(shown.contains("com.example.notes"));
        assertFalse(shown.contains("com.example.helper"));
        assertEquals(shown.size(), wnd.getCurrentAdapter().getCount());
    }

    /**
     * One-tap clearing from the dashboard's drawer, once the dashboard has scanned the apps: the app-cache row
     * shows the 12 MB of cache the apps hold (sized by the calculation the app starts); "Clear all"
     * starts the one-pass clean-up (a worker from S on, clearing through su, here `true`); when it
     * ends the categories are scanned again, the row shows the cache left (none) and the free space
     * gained meanwhile (the data folder goes from 4 to 5 MB free) stays shown.
     */
    @Test
    public void clearAllShowsTheCacheAndKeepsTheSpaceFreedShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        rootBySu(app);
        ShadowSettings.setCanDrawOverlays(true); // the user allowed overlays before
        String[] pkgs = {"com.example.notes", "com.example.maps"};
        for (String pkg : pkgs) {
            cacheStats(pkg, 6L << 20);
            install(pkg, "1.0", 1);
        }
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4096, 1024, 1024);
        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class).setup().get();
        AppCacheScanner scanner = CoreApp.Companion.getInstance().appScope;
        assertTrue(await(() -> !scanner.dirty && !scanner.refreshPending));
        shadowOf(board).clearNextStartedActivities();
        board.onLeftDrawerItemSelected(new RoboMenuItem(R.id.cmd_clear_all));
        ClearAllWnd wnd = Robolectric.buildActivity(ClearAllWnd.class, shadowOf(board).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> wnd.ready && wnd.items[0].size == 12L << 20));

        for (String pkg : pkgs) {
            cacheStats(pkg, 0L); // what the host measures once the caches are gone
        }
        wnd.actionButton.performClick();

        assertEquals(app.getString(R.string.clearing_cache), wnd.statusText.getText().toString());
        assertTrue(AutoClearCacheSrvc.isRunning());
        assertEquals(1, WorkManagerHelper.getWorkManager(app).getWorkInfosByTag("AutoClearAllWorker").get().size());
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4096, 1280, 1280);
        String freed = app.getString(R.string.cache_freed, AppUtils4.formatByteSize(2, 1L << 20, false));
        assertTrue(await(() -> wnd.ready && freed.equals(wnd.statusText.getText().toString())));
        assertTrue(wnd.statusText.isShown());
        assertEquals(0L, wnd.items[0].size);
    }

    /** The second tab ("liao") lists only the app left out of cache clearing, ticked, and draws it. */
    @Test
    public void ignoredAppsTabListsTheIgnoredApp() {
        install("com.example.notes", "1.0", 1);
        install("com.example.maps", "1.0", 1);
        IgnoredAppsStore.setIgnored("com.example.notes", true);

        IgnoredClearCacheAppsWnd wnd = open(IgnoredClearCacheAppsWnd.class, new Intent());
        IgnoredAppsFragment ignoredTab = (IgnoredAppsFragment) wnd.getSupportFragmentManager().getFragments().get(1);
        await(() -> ignoredTab.adapter.getContentItemCount() > 0);

        assertTrue(ignoredTab.ignoredOnly);
        assertArrayEquals(new String[]{"com.example.notes"}, ignoredTab.adapter.allNames);
        assertTrue(ignoredTab.adapter.checkedPackages.contains("com.example.notes"));
        ((ViewGroup) ((ViewGroup) wnd.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        draw(wnd);
    }

    /** The app details window shows the app's version and version code. */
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

    /** CREATE_SHORTCUT returns a "Clear cache" shortcut that opens the main window at step 2. */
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
     * With 2 MB of large cache found (above the 1 MB noty_icon_size) the tile is active and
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
     * From the dashboard's drawer, the app-cache list: refreshed by the user until its rows show
     * the caches measured now (its size load 300 ms after the rebuilt list), the given apps ticked
     * and its clean button tapped; the batch window it opens.
     */
    static ActivityController<ClearAppsCacheWnd> batchFromDrawer(DashboardWnd board, String[] pkgs) {
        board.onLeftDrawerItemSelected(new RoboMenuItem(R.id.menu_clear_cache));
        AppListWnd list = Robolectric.buildActivity(AppListWnd.class, nextStarted(AppListWnd.class.getName())).setup().get();
        BooleanSupplier loaded = () -> list.getCurrentAdapter() != null && !list.handler.hasMessages(104)
                && list.getSupportLoaderManager().getLoader(0) == null && !CacheSizeTask.isCalculating();
        assertTrue(await(loaded));
        shadowOf(list).clickMenuItem(R.id.menu_refresh);
        assertTrue(await(() -> loaded.getAsBoolean() && Arrays.stream(pkgs).allMatch(p -> list.appStore.get(p).cacheSize > 0)));
        shadowOf(list).clickMenuItem(R.id.menu_select);
        for (int i = 0; i < list.getCurrentAdapter().getCount(); i++) {
            if (Arrays.asList(pkgs).contains(list.getAppItemAt(i).packageName)) {
                list.listView.performItemClick(null, i + list.listView.getHeaderViewsCount(), i);
            }
        }
        list.freeAllButton.performClick();
        return Robolectric.buildActivity(ClearAppsCacheWnd.class, nextStarted(ClearAppsCacheWnd.class.getName())).setup();
    }

    /**
     * Batch clearing from the dashboard's drawer: in the app-cache list the user ticks three apps and taps
     * the clean button; the batch window lists them with the cache sizes that its reload measures
     * on the host (4, 8 and 1 MB, above the 100 kB "tiny" bound), all chosen for clearing, and
     * draws them; a clear asks for the clearing mode, and with root access it then runs through su
     * (here `true`). The host then measures no cache for two apps while the third keeps its 1 MB:
     * the reload after the clear waits for the new sizes, so the window reports the 12 MB freed,
     * the same when the same apps are cleared again, and the cleared apps are not kept as
     * unclearable.
     */
    @Test
    public void batchClearByRootReportsTheCacheFreedTheSameOnEachRun() {
        Application app = RuntimeEnvironment.getApplication();
        rootBySu(app);
        String[] pkgs = {"com.example.notes", "com.example.maps", "com.example.mail"};
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String pkg : pkgs) {
            install(pkg, "1.0", 1);
            hostActivity(pkg, pkg + ".Main", launcher);
        }
        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class).setup().get();
        String freed = app.getString(R.string.result_cache_clean, AppUtils4.formatByteSize(2, 12L << 20, false));
        for (int run = 0; run < 2; run++) {
            cacheStats(pkgs[0], 4L << 20);
            cacheStats(pkgs[1], 8L << 20);
            cacheStats(pkgs[2], 1L << 20);
            ActivityController<ClearAppsCacheWnd> controller = batchFromDrawer(board, pkgs);
            ClearAppsCacheWnd wnd = controller.get();
            assertTrue(await(() -> wnd.sizeMap.get(pkgs[1]) == 8L << 20 && !CacheSizeTask.isCalculating()));
            if (run == 0) {
                assertEquals(4L << 20, wnd.sizeMap.get(pkgs[0]));
                assertEquals(3, wnd.appAdapter.items.size());
                assertEquals(new HashSet<>(Arrays.asList(pkgs)), wnd.selectedPkgs);
                draw(wnd);
            }

            cacheStats(pkgs[0], 0L); // what the host measures once the caches are gone
            cacheStats(pkgs[1], 0L);
            wnd.cleanButton.performClick();
            chooseMode(wnd, R.id.radio_mode_default);

            assertTrue(await(() -> wnd.resultText.getVisibility() == View.VISIBLE));
            assertEquals(freed, wnd.resultText.getText().toString());
            assertNull(UnclearableCache.getCachedSizes(pkgs[0]));
            assertNull(UnclearableCache.getCachedSizes(pkgs[1]));
            controller.pause().stop().destroy();
        }
    }

    /**
     * The large-cache window's size scan stores, with its time, the apps whose cache reaches
     * noty_large_cache (1 MB by default), tiny ones left out; closed and opened again it lists
     * them and chooses all but the ignored one for clearing.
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
        ActivityController<LargeCacheWnd> first = Robolectric.buildActivity(LargeCacheWnd.class,
                new Intent(RuntimeEnvironment.getApplication(), LargeCacheWnd.class)).setup();
        // the scan's end: its results stored, the size calculation it ran over, the window's
        // size load done; then the window is closed, as a phone has one of it in front at a time
        assertTrue(await(() -> store.getLong("ut") > 0 && !CacheSizeTask.isCalculating()
                && first.get().getSupportLoaderManager().getLoader(0) == null));
        first.pause().stop().destroy();

        LargeCacheWnd wnd = open(LargeCacheWnd.class, new Intent());
        assertTrue(await(() -> wnd.getSupportLoaderManager().getLoader(0) == null && wnd.appAdapter.items.size() == 2));

        assertEquals(6L << 20, wnd.sizeMap.get("com.example.mail"));
        assertEquals(4L << 20, wnd.sizeMap.get("com.example.notes"));
        assertEquals(Collections.singleton("com.example.mail"), wnd.selectedPkgs);
        draw(wnd);
    }

    // ---- ignored apps through the tab strip and the key-value store

    /** Tapping the second tab of the ignored-apps window turns the pager to that page. */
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
     * An app left out of cache clearing is still left out after a restart. A restarted
     * process opens the store's file afresh: here a copy of that file, opened from another folder.
     */
    @Test
    public void ignoredAppSurvivesARestart() throws Exception {
        IgnoredAppsStore.setIgnored("com.example.notes", true);
        File restarted = new File(RuntimeEnvironment.getApplication().getCacheDir(), "restart" + System.nanoTime());
        restarted.mkdirs();
        Files.copy(new File(StorageRefs.rootDir, "_comm").toPath(), new File(restarted, "_comm").toPath());

        Set<String> read = new HashSet<>();
        new NamedPrefsStore(StorageRefs.create(2, "_comm", restarted.getPath()), "ClearCacheIgnoredApps")
                .readStringList("ignored_apps", read);

        assertTrue(read.contains("com.example.notes"));
        assertTrue(read.contains("com.android.settings"));
    }

    /**
     * With root access, "free all" after a scan that found cache sends the trim command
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
        assertEquals("Freed status: " + AppUtils4.formatByteSize(2, 1L << 20, false) + " (25.0%)", wnd.statusText);
        // The size calculation that the window starts on the result ends; the status stays shown.
        assertTrue(await(() -> !CacheSizeTask.isCalculating()));
        ShadowLooper.idleMainLooper();
        assertTrue(wnd.statusView.isShown());
    }

    /** Free all by accessibility: the "caches cleared" broadcast the window schedules 800 ms on
     *  through the app's local alarms (as it does once the apps are back on internal storage) is sent. */
    @Test
    public void scheduledClearFinishedBroadcastArrives() {
        Application app = RuntimeEnvironment.getApplication();
        String action = "com.lorsaza.gphone.acc.ActionClearAppCachesFinished";
        List<Intent> received = new CopyOnWriteArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        PendingIntent pi = PendingIntent.getBroadcast(app, 0, new Intent(action).setPackage(app.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        LocalAlarmScheduler alarms = LocalAlarmScheduler.Holder.INSTANCE;
        alarms.setElapsedAlarm(SystemClock.elapsedRealtime() + 800, pi);
        shadowOf(alarms.handler.getLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(await(() -> received.size() == 1));
        assertEquals(0, alarms.intents.size());
    }

    /** The free-all window's rule: when the last scan found no cache worth clearing, the window says so and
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
        assertTrue(wnd.messageView.isShown());
        assertEquals(View.GONE, wnd.clearButton.getVisibility());
    }

    /** Registers an activity of the host's app that answers the intent filter. */
    static void hostActivity(String pkg, String cls, IntentFilter filter) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, cls);
        pm.addActivityIfNotPresent(component);
        pm.addIntentFilterForActivity(component, filter);
    }

    /**
     * Each button of the app details does what its label says: "Open" opens the app, the
     * store-page button its store entry, "Uninstall" asks the system to uninstall it; the
     * size-history button is labelled so.
     */
    @Test
    public void appDetailsButtonsDoWhatTheirLabelsSay() {
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.notes", "2.1", 21);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        hostActivity("com.example.notes", "com.example.notes.Main", launcher);
        CoreApp.Companion.getInstance().appScope.getOrLoad(app.getPackageManager(), "com.example.notes");
        AppOptsWnd wnd = open(AppOptsWnd.class, new Intent().putExtra(AppOptsWnd.EXTRA_PACKAGE_NAME, "com.example.notes"));
        assertTrue(await(() -> wnd.findViewById(R.id.opi3_link) != null
                && ((TextView) wnd.findViewById(R.id.opi3_ver_core)).getText().length() > 0));

        String[][] buttons = {
                {"opi3_link", app.getString(R.string.cache_menu_launch_app), Intent.ACTION_MAIN},
                {"show_apk_detail", app.getString(R.string.cache_store_page), Intent.ACTION_VIEW},
                {"run_uninst", app.getString(R.string.cache_uninstall), Intent.ACTION_DELETE}};
        for (String[] button : buttons) {
            TextView view = wnd.findViewById(app.getResources().getIdentifier(button[0], "id", app.getPackageName()));
            assertEquals(button[1], view.getText().toString());
            view.performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(button[2], started.getAction());
            assertEquals("com.example.notes", started.getData() == null ? started.getComponent().getPackageName()
                    : started.getData().toString().replaceAll(".*[:=]", ""));
        }
        assertEquals(app.getString(R.string.ui_nav_size_history),
                ((TextView) wnd.findViewById(R.id.run_storage_sett)).getText().toString());
    }

    /**
     * Batch clearing and free all by App Info pages: the first clear asks for the mode; with the App Info mode
     * chosen the window opens each chosen app's App Info page in turn, going on when the page
     * closes (the window paused while it shows, resumed after, as the system does).
     */
    @Test
    public void appInfoModeOpensEachAppsPageInTurn() {
        Application app = RuntimeEnvironment.getApplication();
        // the phone's shared storage, with all-files access granted before
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        IntentFilter appInfo = new IntentFilter(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        appInfo.addCategory(Intent.CATEGORY_DEFAULT);
        appInfo.addDataScheme("package");
        hostActivity("com.android.settings", "com.android.settings.InstalledAppDetails", appInfo);
        String[] pkgs = {"com.example.notes", "com.example.maps"};
        for (String pkg : pkgs) {
            cacheStats(pkg, 4L << 20);
            install(pkg, "1.0", 1);
            CoreApp.Companion.getInstance().appScope.getOrLoad(app.getPackageManager(), pkg);
        }
        Intent intent = new Intent(app, ClearAppsCacheWnd.class).putExtra(ClearAppsCacheWnd.EXTRA_KEYS, pkgs)
                .putExtra(ClearAppsCacheWnd.EXTRA_SIZES, new long[]{4L << 20, 4L << 20});
        ActivityController<ClearAppsCacheWnd> controller = Robolectric.buildActivity(ClearAppsCacheWnd.class, intent).setup();
        ClearAppsCacheWnd wnd = controller.get();
        assertTrue(await(() -> wnd.appAdapter.items.size() == 2 && !CacheSizeTask.isCalculating()));

        wnd.cleanButton.performClick();
        chooseMode(wnd, R.id.radio_mode_other);

        Set<String> opened = new HashSet<>();
        for (int i = 0; i < pkgs.length; i++) {
            ShadowActivity.IntentForResult page = shadowOf(wnd).getNextStartedActivityForResult();
            assertNotNull(page);
            assertEquals(100, page.requestCode);
            opened.add(page.intent.getData().getSchemeSpecificPart());
            controller.pause().stop();
            shadowOf(wnd).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
            controller.restart().start().resume();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(new HashSet<>(Arrays.asList(pkgs)), opened);
        assertNull(wnd.pendingPackages); // the run has ended
    }

    /** The next activity started with this component or action (others started meanwhile skipped). */
    static Intent nextStarted(String classOrAction) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (classOrAction.equals(next.getAction())
                    || next.getComponent() != null && classOrAction.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Batch clearing by accessibility through the background tasker: a clear asks for the
     * mode, and OK on the "use auto access" reminder runs the batch; the tasker shows its progress
     * window at "1 / 2" and opens the first app's App Info page; closing the progress window (its
     * cancel) stops the run before the second app.
     */
    @Test
    public void accessibilityBatchShowsItsProgressWindowWhoseCancelStopsTheRun() {
        Application app = RuntimeEnvironment.getApplication();
        // The host: the manifest's multi-process store, picture-in-picture allowed, the app's
        // accessibility service turned on by the user.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = app.getPackageName() + ".MultiProcessPreferencesProvider";
        provider.processName = app.getPackageName();
        Robolectric.buildContentProvider(MultiProcessPreferencesManager.class).create(provider);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        shadowOf(app).grantPermissions("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE");
        AccessibilityServiceInfo acs = new AccessibilityServiceInfo();
        acs.setComponentName(new ComponentName(app, AutoAccessSrvc.class));
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.singletonList(acs));
        String[] pkgs = {"com.example.notes", "com.example.maps"};
        for (String pkg : pkgs) {
            cacheStats(pkg, 4L << 20);
            install(pkg, "1.0", 1);
            CoreApp.Companion.getInstance().appScope.getOrLoad(app.getPackageManager(), pkg);
        }
        ClearAppsCacheWnd wnd = open(ClearAppsCacheWnd.class, new Intent().putExtra(ClearAppsCacheWnd.EXTRA_KEYS, pkgs)
                .putExtra(ClearAppsCacheWnd.EXTRA_SIZES, new long[]{4L << 20, 4L << 20}));
        assertTrue(await(() -> wnd.appAdapter.items.size() == 2 && !CacheSizeTask.isCalculating()));

        wnd.cleanButton.performClick();
        chooseMode(wnd, R.id.radio_mode_default);
        DialogFragment reminder = (DialogFragment) wnd.getSupportFragmentManager().findFragmentByTag("gyk");
        ((androidx.appcompat.app.AlertDialog) reminder.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        assertTrue(await(() -> {
            for (Intent next; started[0] == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
                started[0] = BgBatchTaskerSrvc.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return started[0] != null;
        }));
        ServiceController<BgBatchTaskerSrvc> tasker = Robolectric.buildService(BgBatchTaskerSrvc.class, started[0]).create().startCommand(0, 1);

        Intent[] pipIntent = new Intent[1];
        assertTrue(await(() -> pipIntent[0] != null || (pipIntent[0] = nextStarted(BgAutoAccessPipWnd.class.getName())) != null));
        // the system lists the progress window as the app's task once it shows
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo shown = new ActivityManager.RecentTaskInfo();
        shown.topActivity = new ComponentName(app, BgAutoAccessPipWnd.class);
        shadowOf(task).setTaskInfo(shown);
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
        ActivityController<BgAutoAccessPipWnd> pipWnd = Robolectric.buildActivity(BgAutoAccessPipWnd.class, pipIntent[0]).setup();
        BgAutoAccessPipWnd pip = pipWnd.get();
        assertTrue(await(() -> "1".equals(((TextView) pip.findViewById(R.id.current)).getText().toString())));
        assertEquals("/ 2", ((TextView) pip.findViewById(R.id.total)).getText().toString());
        Intent[] appInfo = new Intent[1];
        assertTrue(await(() -> appInfo[0] != null
                || (appInfo[0] = nextStarted(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) != null));

        pip.onPictureInPictureModeChanged(false, new Configuration()); // the user closes it
        assertTrue(await(() -> BgBatchTaskerSrvc.getInstance().getStorage().getBoolean("_f_", false)
                && wnd.pendingPackages == null));
        int handled = 0;
        for (String pkg : pkgs) {
            handled += BgBatchTaskerSrvc.getInstance().getTask(pkg).finishedAt != 0 ? 1 : 0;
        }
        assertEquals(1, handled);
        assertNull(nextStarted(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
        pipWnd.pause().stop().destroy();
        tasker.destroy();
        // the tasker's queue outlives the test's app: leave it empty
        PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor queue =
                new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(BgBatchTaskerSrvc.getInstance().getStorage());
        queue.editor.clear();
        queue.apply();
    }
}
