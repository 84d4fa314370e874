package com.lorsaza.gphone.acc.work;

import com.lorsaza.gphone.acc.AppsDbReset;
import com.lorsaza.gphone.acc.WorkManagerReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.os.Process;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.model.WorkSpec;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateCoroutineKt;
import com.lorsaza.gphone.acc.main.AutoClearWorker;
import com.lorsaza.gphone.acc.main.CacheCheckerWorker;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.main.SysRecv;
import com.lorsaza.gphone.acc.root.BatchCmdWorker;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.work.BigInputSet;
import com.lorsaza.gphone.base.work.GetHistoricalDoWorkTimes;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.CacheNotifier;
import unnamed.CacheRegistry;
import unnamed.CacheSizeTask;
import unnamed.PrefsStore;
import unnamed.ClearCacheState;
import unnamed.EventBusHolder;
import unnamed.RootUtils;
import unnamed.ScheduleNowCoroutine;
import unnamed.WorkManagerHelper;

/**
 * Scheduled and automatic work: WorkManager on Robolectric runs the app's workers on
 * its own threads; a delayed request is started by marking its initial delay as passed (what
 * WorkManager's test driver does) and handing it to the in-process scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {
    @Rule
    public final AppsDbReset appsDb = new AppsDbReset();
    private static final long HOUR = 3600_000L;
    private Application app;
    SharedPreferences prefs;
    WorkManagerImpl wm;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PrefWnd.SettingsFragment.getPrefs(app);
        noAdoptedVolumes();
        CacheNotifier.isRunning.set(false); // a check the previous test's app left unfinished
        CacheSizeTask.setCalcRunning(false); // likewise a size calculation
        synchronized (CacheSizeTask.calcRunning) { // whose worker still waits for its end, holding a thread
            CacheSizeTask.calcRunning.notifyAll();
        }
        PrefsStore largeCaches = CacheRegistry.Holder.INSTANCE.getStore("LargeCache");
        PrefsStore.Editor forget = largeCaches.new Editor(); // the store outlives the test's app
        forget.clear();
        forget.apply(true);
        wm = WorkManagerReset.forApp(app);
    }

    /** The storage service lists no volumes besides the device's own storage. */
    private void noAdoptedVolumes() {
        StorageManager sm = app.getSystemService(StorageManager.class);
        Object service = ReflectionHelpers.getField(sm, "mStorageManager");
        ReflectionHelpers.setField(sm, "mStorageManager", Proxy.newProxyInstance(
                IStorageManager.class.getClassLoader(), new Class<?>[]{IStorageManager.class},
                (proxy, method, args) -> method.getName().equals("getVolumes")
                        ? new VolumeInfo[0] : method.invoke(service, args)));
    }

    @After
    public void tearDown() throws Exception {
        // Size calculations and checks this test started do part of their work on the main looper,
        // which is emptied for the next test: let them end here, before they leave their marks
        // (running flags, the large-cache notice time) half set.
        for (long end = System.nanoTime() + 30_000_000_000L; (CacheSizeTask.isCalculating() || CacheNotifier.isRunning.get()) && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RootUtils.suCommand = "su";
        RootUtils.rooted = null;
    }


    // ---- jobs -----------------------------------------------------------------------------------

    /** Closing the settings queues the auto clear; it runs when due, clears through
     *  AutoClearAllWorker, notifies and queues the next run. */
    @Test
    public void scheduledAutoClearRunsClearsAndQueuesTheNextRun() throws Exception {
        prefs.edit().putString("auto_clear", "6").putBoolean("auto_clear_history", false)
                .putLong("last_auto_clear_time", System.currentTimeMillis() - HOUR).commit();
        Robolectric.buildActivity(PrefWnd.class).setup().destroy();
        WorkInfo queued = null;
        for (int i = 0; i < 100 && queued == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            queued = pending("AutoClearWorker");
        }
        assertNotNull(queued);
        long first = prefs.getLong("last_auto_clear_time", 0L);
        assertEquals(first + 6 * HOUR, indTag(queued).getLong("nt"));

        setInitialDelayMet(queued.getId());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(queued.getId()).getState());
        assertTrue(prefs.getLong("last_auto_clear_time", 0L) > first);
        assertEquals(WorkInfo.State.SUCCEEDED, awaitTagFinished("AutoClearAllWorker").getState());

        Notification done = notification(103);
        assertNotNull(done);
        WorkInfo next = pending("AutoClearWorker");
        assertNotNull(next);
        assertFalse(next.getId().equals(queued.getId()));
    }

    /** On boot with auto_clear_on_boot the clear runs, and the sticky cache check is
     *  queued. */
    @Test
    public void bootCompletedClearsAndQueuesTheStickyCheck() throws Exception {
        prefs.edit().putBoolean("auto_clear_on_boot", true).putBoolean("auto_clear_history", false)
                .putBoolean("noty_icon_enable", true).putBoolean("noty_icon_sticky", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)); // to SysRecv, as the manifest declares it
        assertEquals(WorkInfo.State.SUCCEEDED, awaitTagFinished("AutoClearAllWorker").getState());
        assertFalse(unique("CacheCheckerWorker_Now").isEmpty());
    }

    /** Low storage clears the caches at once, never the history, whatever auto_clear_history says. */
    @Test
    public void lowStorageClearsTheCacheButNotTheHistory() throws Exception {
        prefs.edit().putString("auto_clear", "0").putBoolean("auto_clear_history", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW));
        WorkInfo run = awaitTagFinished("AutoClearAllWorker");
        assertEquals(WorkInfo.State.SUCCEEDED, run.getState());
        Data[] input = new Data[1];
        Thread th = new Thread(() -> input[0] = wm.getWorkDatabase().workSpecDao().getWorkSpec(run.getId().toString()).input);
        th.start();
        th.join();
        assertTrue(input[0].getBoolean("cc", false));
        assertFalse(input[0].getBoolean("ch", true));
    }

    /** A scheduled cache check queues the next one and appends its size-history row (type
     *  2, the cache checker's). */
    @Test
    public void scheduledCacheCheckAppendsASizeHistoryRow() throws Exception {
        installApp("org.example.big", 5L << 20);
        prefs.edit().putBoolean("noty_icon_enable", true).putBoolean("size_hist_enable", true).commit();
        long before = System.currentTimeMillis();
        OneTimeWorkRequest run = new OneTimeWorkRequest.Builder(CacheCheckerWorker.class)
                .setInputData(new Data.Builder().putBoolean("ot", false).build()).build();
        wm.enqueue(run);
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(run.getId()).getState());
        long[] rows = {-1};
        Thread th = new Thread(() -> {
            try (Cursor c = MyAppsDb.getInstance().getOpenHelper().getReadableDatabase().query(
                    "SELECT COUNT(*) FROM _device_size_his WHERE type = 2 AND upt_time >= ?", new Object[]{before})) {
                c.moveToFirst();
                rows[0] = c.getLong(0);
            }
        });
        th.start();
        th.join();
        assertEquals(1L, rows[0]);
        assertNotNull(pending("CacheCheckerWorker"));
    }

    /** ClearCacheOfPkgs removes each package's cache folder through the root shell. */
    @Test
    public void rootClearRemovesThePackagesCacheFolders() throws Exception {
        RootUtils.suCommand = "sh";
        String pkg = "org.example.cached";
        File parent = new File(app.getCacheDir().getAbsolutePath().substring(0,
                app.getCacheDir().getAbsolutePath().indexOf(app.getPackageName()) - 1));
        File cache = new File(parent, pkg + "/cache");
        assertTrue(cache.mkdirs());
        assertTrue(new File(cache, "junk.bin").createNewFile());

        OneTimeWorkRequest run = new OneTimeWorkRequest.Builder(BatchCmdWorker.class).addTag("BatchCmdWorker")
                .setInputData(new Data.Builder().putString("a", "ClearCacheOfPkgs").build()).build();
        JSONObject lists = new JSONObject().put("pkgs", new JSONArray().put(pkg)).put("ans", new JSONArray().put("Cached"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new BigInputSet(run.getId(), lists).invoke(cont));
        wm.enqueue(run);
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(run.getId()).getState());
        assertFalse(cache.exists());
        ClearCacheState state = EventBusHolder.bus.getStickyEvent(ClearCacheState.class);
        assertFalse(state.running);
        assertEquals("", state.errors);
    }



    /** A size calculation for some packages runs as CalcPkgSizeWorker with their list,
     *  stores each one's sizes and the totals, and broadcasts its end. */
    @Test
    public void packageSizeCalculationRunsForTheListedPackages() throws Exception {
        installApp("org.example.sized", 3L << 20);
        long before = CacheSizeTask.getStorage(app).getLong("cs");
        java.util.Set<String> pkgs = java.util.Collections.singleton("org.example.sized");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ScheduleNowCoroutine.scheduleNowCoroutine(app, pkgs, cont));
        assertTrue(awaitSizeCalculationsEnded().stream().noneMatch(i -> i.getState() == WorkInfo.State.FAILED));
        assertEquals(3L << 20, CacheSizeTask.loadPackageStats(app, "org.example.sized").cacheSize);
        assertEquals(before + (3L << 20), CacheSizeTask.getStorage(app).getLong("cs"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                "com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated".equals(i.getAction())
                        && i.getIntExtra("su", 0) == 2));
    }

    /** With root access the auto clear's cache step runs ClearAllCache: the package
     *  manager trims the caches through the root shell, and its callback ends the step. */
    @Test
    public void rootClearAllTrimsTheCachesForTheAutoClear() throws Exception {
        File log = new File(app.getCacheDir(), "su.log");
        File su = new File(app.getCacheDir(), "su"); // stands in for su: logs the commands it reads
        Files.write(su.toPath(), ("#!/bin/sh\nwhile read -r l; do [ \"$l\" = exit ] && exit 0; echo \"$l\" >> "
                + log + "; done\n").getBytes());
        assertTrue(su.setExecutable(true));
        RootUtils.suCommand = su.getAbsolutePath();
        RootUtils.rooted = true;
        prefs.edit().putBoolean("root_access", true).commit();
        new SysRecv().onReceive(app, new Intent(Intent.ACTION_DEVICE_STORAGE_LOW));
        assertEquals(WorkInfo.State.SUCCEEDED, awaitTagFinished("BatchCmdWorker").getState());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitTagFinished("AutoClearAllWorker").getState());
        assertTrue(new String(Files.readAllBytes(log.toPath())).matches("pm trim-caches \\d+M\n"));
    }

    /** The app's start queues the hourly size-history update once, however often it starts. */
    @Test
    public void hourlySizeHistoryUpdateIsQueuedOnceOverAppStarts() throws Exception {
        for (int start = 0; start < 2; start++) { // two more starts take the same step
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> SizeHistoryUpdateCoroutineKt.SizeHistoryUpdateCoroutine((CoreApp) app, cont));
        }
        assertEquals(1, unfinishedTagged("HistoryUpdateWorker").size());
    }

    // ---- rules ----------------------------------------------------------------------------------

    /** A whole-day interval runs at the set hour: the first auto_clear_during o'clock from now. */
    @Test
    public void autoClearOfWholeDaysIsQueuedForTheSetHour() throws Exception {
        long now = System.currentTimeMillis();
        prefs.edit().putString("auto_clear", "24").putString("auto_clear_during", "3")
                .putLong("last_auto_clear_time", now - HOUR).commit();
        scheduleAutoClear(true);
        JSONObject ind = indTag(pending("AutoClearWorker"));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(now);
        at.set(Calendar.HOUR_OF_DAY, 3);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        if (at.getTimeInMillis() < now) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        assertEquals(at.getTimeInMillis(), ind.getLong("nt"));
        assertEquals(4, ind.getInt("lt"));
    }

    /** A missed slot is not caught up: the next run is a full interval from now. */
    @Test
    public void missedAutoClearSlotRestartsFromNow() throws Exception {
        long before = System.currentTimeMillis();
        prefs.edit().putString("auto_clear", "6").putLong("last_auto_clear_time", before - 7 * HOUR).commit();
        scheduleAutoClear(true);
        long last = prefs.getLong("last_auto_clear_time", 0L);
        assertTrue(last >= before);
        JSONObject ind = indTag(pending("AutoClearWorker"));
        assertEquals(last + 6 * HOUR, ind.getLong("nt"));
        assertEquals(1, ind.getInt("lt"));
    }

    /** Turning auto clear off cancels the queued run; an unchanged schedule keeps the queued one. */
    @Test
    public void autoClearScheduleKeepsAMatchingRunAndCancelsWhenOff() throws Exception {
        prefs.edit().putString("auto_clear", "6").remove("last_auto_clear_time").commit();
        scheduleAutoClear(true);
        WorkInfo queued = pending("AutoClearWorker");
        scheduleAutoClear(false);
        assertEquals(queued.getId(), pending("AutoClearWorker").getId());
        prefs.edit().putString("auto_clear", "0").commit();
        scheduleAutoClear(false);
        assertNull(pending("AutoClearWorker"));
    }

    /** Below noty_icon_size (KB) nothing is shown; a sticky icon shows any size, as ongoing. */
    @Test
    public void cacheNotificationFollowsTheSizeThresholdAndStickiness() throws Exception {
        installApp("org.example.big", 5L << 20);
        prefs.edit().putBoolean("noty_icon_enable", true).putBoolean("noty_icon_sticky", false)
                .putString("noty_icon_size", "10240").commit();
        runCacheCheck();
        assertNull(notification(101));

        prefs.edit().putBoolean("noty_icon_sticky", true).commit();
        runCacheCheck();
        Notification n = awaitNotification(101);
        assertNotNull(n);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(app.getString(2131886747), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** Each run of a worker records its start and finish times under the work's key. */
    @Test
    public void workerRunsAreRecordedForTheReport() throws Exception {
        prefs.edit().putBoolean("noty_icon_enable", false).commit();
        OneTimeWorkRequest run = new OneTimeWorkRequest.Builder(CacheCheckerWorker.class).addTag("CacheCheckerWorker").build();
        WorkManagerHelper.enqueueRequest(wm, run);
        awaitFinished(run.getId());
        kotlin.Pair<?, ?> times = null;
        for (int i = 0; i < 100; i++) {
            times = (kotlin.Pair<?, ?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new GetHistoricalDoWorkTimes("CacheCheckerWorker").invoke(cont));
            if (!((List<?>) times.getSecond()).isEmpty() && (Long) ((List<?>) times.getSecond()).get(0) > 0) {
                break;
            }
            Thread.sleep(50);
        }
        assertTrue((Long) ((List<?>) times.getFirst()).get(0) > 0);
        assertTrue((Long) ((List<?>) times.getSecond()).get(0) >= (Long) ((List<?>) times.getFirst()).get(0));
    }

    private void runCacheCheck() throws Exception {
        OneTimeWorkRequest run = new OneTimeWorkRequest.Builder(CacheCheckerWorker.class)
                .setInputData(new Data.Builder().putBoolean("ot", true).build()).build();
        wm.enqueue(run);
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(run.getId()).getState());
    }

    // ---- helpers -------------------------------------------------------------------------------

    private List<WorkInfo> unique(String name) throws Exception {
        return wm.getWorkInfosForUniqueWork(name).get();
    }

    WorkInfo awaitFinished(UUID id) throws Exception {
        for (long end = System.nanoTime() + 30_000_000_000L; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            WorkInfo info = wm.getWorkInfoById(id).get();
            if (info != null && info.getState().isFinished()) {
                return info;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("work " + id + " did not finish");
    }

    private WorkInfo awaitTagFinished(String tag) throws Exception {
        for (long end = System.nanoTime() + 30_000_000_000L; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            for (WorkInfo info : wm.getWorkInfosByTag(tag).get()) {
                if (info.getState().isFinished()) {
                    return info;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no finished work tagged " + tag);
    }

    /** The size calculations queued so far, once none is queued or running: the app's start queues
     *  its own beside the test's (a queued one that a later request replaces ends cancelled), and
     *  a forced recalculation empties the stored sizes before it queues the one that rewrites them,
     *  so the sizes are read after the last. */
    private List<WorkInfo> awaitSizeCalculationsEnded() throws Exception {
        for (long end = System.nanoTime() + 30_000_000_000L; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> runs = unique("CalcPkgSizeWorker");
            if (!CacheSizeTask.isCalculating() && runs.stream().allMatch(i -> i.getState().isFinished())) {
                return runs;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("size calculations did not end");
    }

    private static JSONObject indTag(WorkInfo info) throws Exception {
        for (String tag : info.getTags()) {
            if (tag.startsWith(":ind:")) {
                return new JSONObject(tag.substring(5));
            }
        }
        return new JSONObject();
    }

    private WorkInfo pending(String name) throws Exception {
        for (WorkInfo info : unique(name)) {
            if (!info.getState().isFinished()) {
                return info;
            }
        }
        return null;
    }

    /** The work with this tag that is queued or running. */
    private List<WorkInfo> unfinishedTagged(String tag) throws Exception {
        return wm.getWorkInfosByTag(tag).get().stream().filter(i -> !i.getState().isFinished())
                .collect(java.util.stream.Collectors.toList());
    }

    private void scheduleAutoClear(boolean replace) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AutoClearWorker.AutoClearScheduler.schedule(app, replace, cont));
    }

    Notification notification(int id) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id);
    }

    /** The notification, once posted: a check the app's own start queued (its size calculation
     *  ends by queueing the sticky check) may hold the running mark, so that one posts it. */
    private Notification awaitNotification(int id) throws Exception {
        for (int i = 0; i < 100 && notification(id) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return notification(id);
    }

    /** WorkManager's in-process scheduler starts delayed work once its initial delay has passed. */
    private void setInitialDelayMet(UUID id) throws Exception {
        Thread th = new Thread(() -> {
            WorkDatabase db = wm.getWorkDatabase();
            WorkSpec spec = db.workSpecDao().getWorkSpec(id.toString());
            db.workSpecDao().setLastEnqueueTime(id.toString(), System.currentTimeMillis() - spec.initialDelay);
            spec = db.workSpecDao().getWorkSpec(id.toString());
            for (Scheduler scheduler : wm.getSchedulers()) {
                if (scheduler instanceof GreedyScheduler) {
                    scheduler.schedule(spec);
                }
            }
        });
        th.start();
        th.join();
    }

    /** An installed app whose cache takes cacheBytes, as the package manager and storage stats report it. */
    void installApp(String pkg, long cacheBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = pkg;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageStats stats = new PackageStats(pkg);
        stats.cacheSize = cacheBytes;
        shadowOf(app.getPackageManager()).addPackage(info, stats);
        StorageStats storage = new StorageStats();
        storage.cacheBytes = cacheBytes;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), storage);
        shadowOf(app).grantPermissions("android.permission.PACKAGE_USAGE_STATS");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }
}
