package com.lorsaza.gphone.acc.history;

import com.lorsaza.gphone.acc.AppsDbReset;
import com.lorsaza.gphone.acc.WorkManagerReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.ChartGridLayer;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment;
import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment2;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppSizeHistoryViewModel;
import unnamed.CacheRegistry;
import unnamed.PrefsStore;

/**
 * Size history jobs 31 to 33 (MAP.md §3) from their worker and windows, and the chart rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {
    @Rule
    public final AppsDbReset appsDb = new AppsDbReset();

    /** Job 31: a one-shot refresh runs the size history worker, which stores the installed apps'
     *  sizes and the device totals. */
    @Test
    public void refreshRecordsAppAndDeviceSizes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.PACKAGE_USAGE_STATS"); // usage access given
        // the storage service lists no volumes besides the device's own storage
        StorageManager sm = app.getSystemService(StorageManager.class);
        Object service = ReflectionHelpers.getField(sm, "mStorageManager");
        ReflectionHelpers.setField(sm, "mStorageManager", Proxy.newProxyInstance(
                IStorageManager.class.getClassLoader(), new Class<?>[]{IStorageManager.class},
                (proxy, method, args) -> method.getName().equals("getVolumes")
                        ? new VolumeInfo[0] : method.invoke(service, args)));
        WorkManagerImpl wm = WorkManagerReset.forApp(app);
        // the apps database opens for this test's app (AppsDbReset cleared an earlier test's)
        MyAppsDb.Companion.launchInstanceLoad();
        SizeHistoryUpdateWorker.Companion.scheduleRefreshAfterDelay(app, 6);

        WorkInfo done = null;
        for (int i = 0; i < 400 && done == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (WorkInfo info : wm.getWorkInfosByTag("AddDataWhenRefreshWorker").get()) {
                done = info.getState().isFinished() ? info : null;
            }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("my_apps").getPath(),
                null, SQLiteDatabase.OPEN_READONLY)) {
            assertTrue(DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM _device_size_his", null) > 0);
            assertTrue(DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM _app_size_his", null) > 0);
        }
        // the large-cache scan time this run stored in the process-wide store stays out of later tests
        PrefsStore.Editor scanStore = CacheRegistry.Holder.INSTANCE.getStore("LargeCache").new Editor();
        scanStore.clear();
        scanStore.apply(false);
    }

    /** Job 32: app details open the per-app window, which hosts the per-app chart fragment. */
    @Test
    public void appSizeHistoryWindowHostsThePerAppChart() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppSizeHistoryWnd.class)
                .putExtra(AppSizeHistoryViewModel.Companion.getPKG_NAME_KEY(), "com.example.app")
                .putExtra(AppSizeHistoryViewModel.Companion.getAPP_NAME_KEY(), "Example")
                .putExtra(AppSizeHistoryViewModel.Companion.getPID_KEY(), 7L);
        AppSizeHistoryWnd wnd = Robolectric.buildActivity(AppSizeHistoryWnd.class, open).setup().get();
        assertNotNull(wnd.getSupportFragmentManager().findFragmentByTag(SizeHistoryFragment2.className));
    }

    /** Job 32's rule: without a package id there is no history to show, so the window closes. */
    @Test
    public void appSizeHistoryWindowWithoutPackageIdCloses() {
        AppSizeHistoryWnd wnd = Robolectric.buildActivity(AppSizeHistoryWnd.class).setup().get();
        assertTrue(wnd.isFinishing());
    }

    /** Job 33: the drawer's size history window moves the device chart to its newest row and lists
     *  the apps with the sizes stored at that time. */
    @Test
    public void deviceSizeHistoryWindowListsAppsOfTheNewestRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo big = new PackageInfo();
        big.packageName = "org.example.big";
        big.applicationInfo = new ApplicationInfo();
        big.applicationInfo.packageName = big.packageName;
        big.applicationInfo.nonLocalizedLabel = "Big";
        shadowOf(app.getPackageManager()).installPackage(big);
        awaitSchema(); // the start's own init ends first, then the apps table is built anew
        AppsDbReset.reset();
        MyAppsDb.Companion.launchInstanceLoad(); // the apps table, from the installed apps
        awaitSchema();
        // two stored points (after any the app's own start records): this app alone, then Big alone
        SupportSQLiteDatabase db = MyAppsDb.Companion.getInstance().getOpenHelper().getWritableDatabase();
        long newest = System.currentTimeMillis() + 3 * 3600000L;
        for (Object[] point : new Object[][]{{newest - 3600000L, app.getPackageName()}, {newest, big.packageName}}) {
            db.execSQL("INSERT INTO _device_size_his (upt_time, type, total, used) VALUES (?, 0, ?, ?)",
                    new Object[]{point[0], 64L << 30, 20L << 30});
            db.execSQL("INSERT INTO _app_size_his (upt_time, type, pid, ver_code, ver_name, code, data, cache)"
                    + " SELECT ?, 0, pid, ver_code, ver_name, ?, ?, ? FROM _pkg WHERE pkg_name = ?",
                    new Object[]{point[0], 3L << 20, 2L << 20, 5L << 20, point[1]});
        }

        DeviceSizeHistoryWnd wnd = Robolectric.buildActivity(DeviceSizeHistoryWnd.class).setup().get();
        SizeHistoryFragment list = (SizeHistoryFragment) wnd.getSupportFragmentManager().findFragmentByTag(SizeHistoryFragment.TAG);
        RecyclerView rows = list.getRvApps();
        for (long end = System.nanoTime() + 30_000_000_000L; rows.getChildCount() == 0 && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the chart settles on its focus
            Thread.sleep(50);
        }
        assertEquals(1, rows.getAdapter().getItemCount());
        SizeHistoryFragment.AppViewHolder row = (SizeHistoryFragment.AppViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("Big", row.titleView.getText().toString());
        assertTrue(row.sizeView.getText().toString().startsWith("c:"));
    }

    private static void awaitSchema() throws InterruptedException {
        for (long end = System.nanoTime() + 30_000_000_000L; !MyAppsDb.Companion.getInstance().isSchemaCurrent() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The grid step: a tenth of the maximum, rounded up to its unit, to the next even unit. */
    @Test
    public void gridStepIsTheNextEvenUnitAboveATenth() {
        assertEquals(6000000L, ChartGridLayer.niceStep(50000000L));
        assertEquals(352000L, ChartGridLayer.niceStep(3500000L));
        assertEquals(2000L, ChartGridLayer.niceStep(0L));
    }
}
