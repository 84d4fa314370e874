package com.lorsaza.gphone.acc.history;

import com.lorsaza.gphone.acc.AppsDbReset;
import com.lorsaza.gphone.acc.WorkManagerReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.MutableObjectIntMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.ChartGridLayer;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment;
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryFragment;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryFragment;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppUtils4;
import unnamed.CacheRegistry;
import unnamed.CacheSizeTask;
import unnamed.IconLoader;
import unnamed.PrefsStore;
import unnamed.ThemeUtil;

/**
 * Size history jobs from the program's own start: the dashboard that the
 * launcher's wizard opens sizes the apps, its refresh records their sizes and the device's, the
 * drawer's "size history" shows them, and an app's details open its own chart.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {
    private static final String BIG = "org.example.big";
    @Rule
    public final AppsDbReset appsDb = new AppsDbReset();
    private Application app;
    private WorkManagerImpl workManager;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * The host as a phone is: usage access given, a 64 MB data partition with 16 MB free and no
     * other volumes, and the storage-stats service knows the sizes of this app and of "Big" (app
     * 40 MB, data 900 MB of which 250 MB cache), a launchable app; the work manager is this test's
     * app's.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CacheSizeTask.setCalcRunning(false); // a calculation an earlier class's app left unfinished
        workManager = WorkManagerReset.forApp(app);
        shadowOf(app).grantPermissions("android.permission.PACKAGE_USAGE_STATS");
        StorageManager sm = app.getSystemService(StorageManager.class);
        Object service = ReflectionHelpers.getField(sm, "mStorageManager");
        ReflectionHelpers.setField(sm, "mStorageManager", Proxy.newProxyInstance(
                IStorageManager.class.getClassLoader(), new Class<?>[]{IStorageManager.class},
                (proxy, method, args) -> method.getName().equals("getVolumes")
                        ? new VolumeInfo[0] : method.invoke(service, args)));
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16384, 4096, 4096); // 4 kB blocks
        sizes(app.getPackageName(), 5L << 20, 3L << 20, 1L << 20);
        sizes(BIG, 40L << 20, 900L << 20, 250L << 20);
        PackageInfo big = new PackageInfo();
        big.packageName = BIG;
        big.versionName = "1.0";
        big.applicationInfo = new ApplicationInfo();
        big.applicationInfo.packageName = BIG;
        big.applicationInfo.nonLocalizedLabel = "Big";
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(big);
        ComponentName main = new ComponentName(BIG, "Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        waitFor(() -> !CacheSizeTask.isCalculating());
        // the large-cache scan time a run stored in the process-wide store stays out of later tests
        PrefsStore.Editor scanStore = CacheRegistry.Holder.INSTANCE.getStore("LargeCache").new Editor();
        scanStore.clear();
        scanStore.apply(false);
    }

    private void sizes(String pkg, long code, long data, long cache) {
        StorageStats stats = new StorageStats();
        ReflectionHelpers.setField(stats, "codeBytes", code);
        ReflectionHelpers.setField(stats, "dataBytes", data);
        ReflectionHelpers.setField(stats, "cacheBytes", cache);
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, android.os.Process.myUserHandle(), stats);
    }

    /**
     * The dashboard, as the launcher's wizard opens it at its end, and its "refresh": the size
     * history update it schedules has run.
     */
    private DashboardWnd refreshedDashboard() {
        DashboardWnd board = launch(DashboardWnd.class, null);
        shadowOf(board).clickMenuItem(R.id.menu_refresh);
        WorkInfo[] done = new WorkInfo[1];
        waitFor(() -> {
            try {
                for (WorkInfo info : workManager.getWorkInfosByTag("AddDataWhenRefreshWorker").get()) {
                    done[0] = info.getState().isFinished() ? info : null;
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return done[0] != null;
        });
        assertEquals(WorkInfo.State.SUCCEEDED, done[0].getState());
        return board;
    }

    /** The dashboard's refresh records each app's sizes and the device's used space and totals. */
    @Test
    public void refreshRecordsTheAppsSizesAndTheDevicesUsedSpace() {
        refreshedDashboard();

        assertEquals(List.of(String.valueOf(40L << 20), String.valueOf(650L << 20), String.valueOf(250L << 20)),
                row("SELECT H.code, H.data, H.cache FROM _app_size_his AS H JOIN _pkg AS P ON H.pid = P.pid"
                        + " WHERE P.pkg_name = ? ORDER BY H.upt_time DESC LIMIT 1", BIG));
        assertEquals(List.of(String.valueOf(64L << 20), String.valueOf(48L << 20), String.valueOf(45L << 20),
                        String.valueOf(652L << 20), String.valueOf(251L << 20)),
                row("SELECT total, used, code, data, cache FROM _device_size_his ORDER BY upt_time DESC LIMIT 1"));
    }

    /** An app's details, opened from its group's list, open its size history chart. */
    @Test
    public void appDetailsOpenTheAppsSizeHistoryChart() {
        DashboardWnd board = refreshedDashboard();
        ShowAppsOfGroupsWnd groups = follow(board, () -> board.findViewById(R.id.opt_app_groups).performClick(), ShowAppsOfGroupsWnd.class);
        ListView list = groups.appsFragment.getListView();
        waitFor(() -> groups.appsFragment.items.stream().anyMatch(it -> it.packageName.equals(BIG)));
        int row = groups.appsFragment.items.indexOf(groups.appsFragment.items.stream().filter(it -> it.packageName.equals(BIG)).findFirst().get());
        AppOptsWnd details = follow(groups, () -> list.performItemClick(null, row, row), AppOptsWnd.class);
        waitFor(() -> details.findViewById(R.id.run_storage_sett) != null && details.findViewById(R.id.run_storage_sett).hasOnClickListeners());

        AppSizeHistoryWnd chart = follow(details, () -> details.findViewById(R.id.run_storage_sett).performClick(), AppSizeHistoryWnd.class);
        AppSizeHistoryFragment frg = (AppSizeHistoryFragment) chart.getSupportFragmentManager().findFragmentByTag(AppSizeHistoryFragment.className);
        waitFor(() -> frg.getChartView().getVisibility() == View.VISIBLE);
        assertNotNull(frg.chartTask);
    }

    /**
     * The chart's window takes its background from the app's own icon (here a blue-grey one): the
     * color worked out for the app's package, as its details do.
     */
    @Test
    public void appSizeHistoryChartTakesTheAppsIconColor() {
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF607D8B);
        shadowOf(app.getPackageManager()).setApplicationIcon(BIG, new BitmapDrawable(app.getResources(), icon));
        // the icon colors that an earlier test's windows worked out stay in the process-wide cache
        for (MutableObjectIntMap<String> colors : List.of(IconLoader.INSTANCE.getIconCache(), IconLoader.INSTANCE.getDarkIconCache(),
                IconLoader.INSTANCE.getSizeCache(), IconLoader.INSTANCE.getDarkSizeCache())) {
            colors.clear();
        }
        DashboardWnd board = refreshedDashboard();
        ShowAppsOfGroupsWnd groups = follow(board, () -> board.findViewById(R.id.opt_app_groups).performClick(), ShowAppsOfGroupsWnd.class);
        waitFor(() -> groups.appsFragment.items.stream().anyMatch(it -> it.packageName.equals(BIG)));
        int row = groups.appsFragment.items.indexOf(groups.appsFragment.items.stream().filter(it -> it.packageName.equals(BIG)).findFirst().get());
        AppOptsWnd details = follow(groups, () -> groups.appsFragment.getListView().performItemClick(null, row, row), AppOptsWnd.class);
        waitFor(() -> details.findViewById(R.id.run_storage_sett) != null && details.findViewById(R.id.run_storage_sett).hasOnClickListeners());

        AppSizeHistoryWnd chart = follow(details, () -> details.findViewById(R.id.run_storage_sett).performClick(), AppSizeHistoryWnd.class);
        View root = chart.findViewById(R.id.ll_height);
        waitFor(() -> root.getBackground() != null);
        int appColor = (ThemeUtil.isDarkTheme(chart) ? IconLoader.INSTANCE.getDarkSizeCache() : IconLoader.INSTANCE.getSizeCache()).get(BIG);
        assertEquals(appColor, ((ColorDrawable) root.getBackground()).getColor());
    }

    /** The app size history window's rule: without a package id there is no history to show, so the window closes. */
    @Test
    public void appSizeHistoryWindowWithoutPackageIdCloses() {
        AppSizeHistoryWnd wnd = Robolectric.buildActivity(AppSizeHistoryWnd.class).setup().get();
        assertTrue(wnd.isFinishing());
    }

    /**
     * The drawer's size history charts the device's cache (its apps' together) and lists
     * the apps with the sizes the refresh recorded.
     */
    @Test
    public void drawersSizeHistoryListsTheAppsWithTheirSizes() {
        DashboardWnd board = refreshedDashboard();
        DeviceSizeHistoryWnd wnd = follow(board, () -> board.onLeftDrawerItemSelected(new RoboMenuItem(R.id.cmd_size_history)), DeviceSizeHistoryWnd.class);
        SizeHistoryFragment list = (SizeHistoryFragment) wnd.getSupportFragmentManager().findFragmentByTag(SizeHistoryFragment.TAG);
        RecyclerView rows = list.getRvApps();
        waitFor(() -> rows.getChildCount() > 0); // the chart settles on its focus

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            SizeHistoryFragment.AppViewHolder holder = (SizeHistoryFragment.AppViewHolder) rows.findViewHolderForAdapterPosition(i);
            shown.add(holder.titleView.getText() + " " + holder.sizeView.getText());
        }
        assertTrue(shown.toString(), shown.contains("Big c:" + AppUtils4.formatByteSize(2, 250L << 20, false)));
        DeviceSizeHistoryFragment chart = (DeviceSizeHistoryFragment) wnd.getSupportFragmentManager().findFragmentByTag(DeviceSizeHistoryFragment.TAG);
        TextView cache = (TextView) chart.cacheSizeText.getView(chart, DeviceSizeHistoryFragment.viewProperties[4]);
        assertTrue(cache.getText().toString(), cache.getText().toString().endsWith(" " + AppUtils4.formatByteSize(2, 251L << 20, false)));
    }

    /** The grid step: a tenth of the maximum, rounded up to its unit, to the next even unit. */
    @Test
    public void gridStepIsTheNextEvenUnitAboveATenth() {
        assertEquals(6000000L, ChartGridLayer.niceStep(50000000L));
        assertEquals(352000L, ChartGridLayer.niceStep(3500000L));
        assertEquals(2000L, ChartGridLayer.niceStep(0L));
    }

    /** Performs the click and opens the window of the given class that it started. */
    private <T extends Activity> T follow(Activity from, Runnable click, Class<T> cls) {
        shadowOf(from).clearNextStartedActivities();
        Intent[] started = new Intent[1];
        click.run();
        waitFor(() -> {
            for (Intent next; started[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (cls.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return launch(cls, started[0]);
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Runs the main looper, its clock advancing as real time does, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        boolean held;
        for (long end = System.nanoTime() + 30_000_000_000L; !(held = condition.getAsBoolean()) && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(held);
    }

    /** The first row of the query on the apps database (read on a worker thread), column by column. */
    private static List<String> row(String sql, Object... args) {
        List<String> row = new ArrayList<>();
        Thread reader = new Thread(() -> {
            try (Cursor c = MyAppsDb.Companion.getInstance().getOpenHelper().getWritableDatabase().query(sql, args)) {
                if (c.moveToNext()) {
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        row.add(c.getString(i));
                    }
                }
            }
        });
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return row;
    }
}
