package com.lorsaza.gphone.acc.work;

import com.lorsaza.gphone.acc.AppsDbReset;
import com.lorsaza.gphone.acc.WorkManagerReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.os.Process;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.lorsaza.gphone.acc.main.CacheCheckerWorker;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

/**
 * Job 18's notices, in a JVM of their own (each test class has one): every app start sizes its
 * newly seen apps again 5 s on, and that forced calculation cancels the large-cache notice (104).
 * An earlier test's app would still do so during this test, and Robolectric keeps the notices of
 * all the JVM's apps in one map.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCheckerNoticeTest {
    @Rule
    public final AppsDbReset appsDb = new AppsDbReset();

    /** Job 18: the cache checker run posts the cache-size notification when the apps' cache
     *  reaches the set size, and the large-cache one for an app above noty_large_cache (KB). */
    @Test
    public void cacheCheckerNotifiesTheCacheSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StorageManager sm = app.getSystemService(StorageManager.class); // no adopted volumes
        Object service = ReflectionHelpers.getField(sm, "mStorageManager");
        ReflectionHelpers.setField(sm, "mStorageManager", Proxy.newProxyInstance(
                IStorageManager.class.getClassLoader(), new Class<?>[]{IStorageManager.class},
                (proxy, method, args) -> method.getName().equals("getVolumes")
                        ? new VolumeInfo[0] : method.invoke(service, args)));
        WorkManagerImpl wm = WorkManagerReset.forApp(app);
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.big";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.name = info.packageName;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageStats stats = new PackageStats(info.packageName);
        stats.cacheSize = 5L << 20;
        shadowOf(app.getPackageManager()).addPackage(info, stats);
        StorageStats storage = new StorageStats();
        storage.cacheBytes = stats.cacheSize;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle(), storage);
        shadowOf(app).grantPermissions("android.permission.PACKAGE_USAGE_STATS");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        PrefWnd.SettingsFragment.getPrefs(app).edit().putBoolean("noty_icon_enable", true).putBoolean("noty_icon_sticky", false)
                .putString("noty_icon_size", "1024").putString("noty_large_cache", "2048").commit();

        OneTimeWorkRequest run = new OneTimeWorkRequest.Builder(CacheCheckerWorker.class)
                .setInputData(new Data.Builder().putBoolean("ot", true).build()).build();
        wm.enqueue(run);
        WorkInfo done = null;
        for (long end = System.nanoTime() + 30_000_000_000L; (done == null || !done.getState().isFinished()) && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            done = wm.getWorkInfoById(run.getId()).get();
            Thread.sleep(50);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(101));
        assertNotNull(shadowOf(nm).getNotification(104));
    }
}
