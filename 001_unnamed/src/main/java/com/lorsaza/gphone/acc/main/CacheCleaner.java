/*
 * Runs up to three cleanup steps in a fixed order (app caches, then history, then call log) one
 * after another, and measures how much free storage each step recovers. The constructor counts the
 * requested steps and calls startClearing, which starts the first step whose flag is still set and
 * then returns. Each step later clears its own flag and calls startClearing again, through abort
 * or the main-thread Handler. When no flag is left, onFinished receives false. An optional
 * notification, built from the same flags and counters, shows progress.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.root.BatchCmdWorker;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Locale;

import unnamed.AppListTask;
import unnamed.CacheSizeTask;
import unnamed.ClearCacheDialogs;
import unnamed.LogFacade;
import unnamed.NotificationHelper;
import unnamed.NotificationManagerProvider;
import unnamed.PendingIntentFactory;
import unnamed.SafeComponentUtils;
import unnamed.AppUtils4;
import unnamed.StorageUtils2;
import unnamed.SynchronizedLazy;
import unnamed.ThemeUtils;
import unnamed.TraceEvent;
import unnamed.Transform;
import unnamed.CompareUtils;
import unnamed.LocaleHelper;
import kotlin.Pair;
import kotlin.Unit;
import unnamed.WorkManagerHelper;

public final class CacheCleaner {
    public final boolean showNotification;
    public final Transform<Boolean, Unit> onFinished;
    public final CoreApp context;
    public final SynchronizedLazy notificationManager;
    public final Handler handler;
    /**
     * stepIndex counts steps started so far and totalSteps the steps requested at construction;
     * buildNotification shows them as, for example, 2/3.
     */
    public int stepIndex, totalSteps;
    /**
     * freedSize sums the gains of all steps; totalSize is the free space read at construction and
     * is the denominator of the final percentage; startAvailSize is the free space at the start of
     * the current step.
     */
    public long freedSize, totalSize, startAvailSize;
    /**
     * Receiver waiting for the cache-cleared broadcast of the current cache step; null when none
     * is registered.
     */
    public BroadcastReceiver receiver;

    /**
     * Pending-step flags; each is set to false when its step ends, which is what ends the chain of
     * startClearing calls.
     */
    public boolean clearCache, clearHistory, clearCallLog;

    /**
     * CacheCleaner itself never sets this flag; RunningState wraps reads and writes in
     * synchronized methods.
     */
    public static boolean running;

    /**
     * Both accessors lock the RunningState instance, so every access must go through the shared
     * holder for the lock to cover it.
     */
    public static final class RunningState {
        public synchronized void setRunning(boolean arg) {
            running = arg;
        }

        public synchronized boolean isRunning() {
            return running;
        }
    }

    public static final RunningState holder = new RunningState();

    /**
     * The unchecked cast widens onFinished to Transform<Boolean, Unit>; firstTime reaches only the
     * first startClearing call, where it becomes the cbccw extra of the cache callback.
     */
    public CacheCleaner(boolean clearCache, boolean clearHistory,
                 boolean clearCallLog, boolean showNotification, boolean firstTime,
                 Transform<? super Boolean, Unit> onFinished) {
        this.clearCache = clearCache;
        this.clearHistory = clearHistory;
        this.clearCallLog = clearCallLog;
        this.showNotification = showNotification;
        this.onFinished = (Transform<Boolean, Unit>) onFinished;
        this.context = CoreApp.Companion.getInstance();
        this.notificationManager = new SynchronizedLazy(new NotificationManagerProvider(this));
        this.stepIndex = 0;
        this.totalSteps = 0;
        // Example: clearCache and clearCallLog set, clearHistory not, gives totalSteps 2.
        if (clearCache) this.totalSteps++;
        if (clearHistory) this.totalSteps++;
        if (clearCallLog) this.totalSteps++;
        this.freedSize = 0;
        this.totalSize = StorageUtils2.getTotalFreeSpace();

        // Messages are handled on the main looper, so every startClearing call made from here runs
        // on the main thread; what 1 is the cache timeout, 10/11 and 21/22 are start/result pairs.
        Looper mainLooper = Looper.getMainLooper();
        @SuppressWarnings("deprecation")
        var handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                var context = CacheCleaner.this.context;
                switch (msg.what) {
                    case 1:
                        // No cache-finished broadcast arrived within the timeout; abort ends the
                        // cache step and moves on.
                        abort("clear cache interrupted");
                        break;

                    // Start message from AppListTask: record this step's baseline free space and
                    // advance the counter shown in the notification.
                    case 10:
                        LogFacade.isAllowed(context, "start to clear history");
                        startAvailSize = StorageUtils2.getTotalFreeSpace();
                        LogFacade.isAllowed(context, "cur avail size " + AppUtils4.formatByteSize(2, startAvailSize, false));
                        stepIndex++;
                        updateNotification();
                        break;
                    case 11:
                        // arg1 carries the selected app count; a negative value means no count is
                        // logged.
                        var appCount = msg.arg1;
                        // Clearing the flag before startClearing keeps the history step from
                        // starting again.
                        CacheCleaner.this.clearHistory = false;
                        if (appCount >= 0) {
                            LogFacade.isAllowed(context, appCount + " app(s) selected");
                        }
                        LogFacade.isAllowed(context, "clear history finished");
                        reportFreedSpace();
                        startClearing(false);
                        break;

                    case 21:
                        LogFacade.isAllowed(context, "start to clear call log");
                        startAvailSize = StorageUtils2.getTotalFreeSpace();
                        LogFacade.isAllowed(context, "cur avail size " + AppUtils4.formatByteSize(2, startAvailSize, false));
                        stepIndex++;
                        updateNotification();
                        break;
                    case 22:
                        // obj carries the selected log count as a String and may be null.
                        var selCallCount = (String) msg.obj;
                        CacheCleaner.this.clearCallLog = false;
                        if (selCallCount != null) {
                            LogFacade.isAllowed(context, selCallCount + " log(s) selected");
                        }
                        LogFacade.isAllowed(context, "clear call finished");
                        reportFreedSpace();
                        startClearing(false);
                        break;
                }
            }
        };
        this.handler = handler;

        // With every flag false this calls onFinished before the constructor returns.
        startClearing(firstTime);
    }

    /**
     * Posts or replaces notification id 103; skipped when notifications are disabled or
     * showNotification is false, and any exception while building or posting is swallowed.
     */
    public void updateNotification() {
        if (!NotificationHelper.areNotificationsEnabled(context) || !showNotification) {
            return;
        }
        try {
            @SuppressWarnings("DataFlowIssue")
            var nf = (NotificationManager) notificationManager.getValue();
            nf.notify(103, buildNotification());
        } catch (Exception ignored) {
        }
    }

    /**
     * Ends the cache step whatever the reason: clears the flag, cancels the pending timeout,
     * unregisters the receiver, books the freed space and continues with the next step.
     */
    public void abort(String tag) {
        clearCache = false;
        LogFacade.isAllowed(context, tag);
        handler.removeMessages(1);
        // A second unregister would throw IllegalArgumentException, which is ignored; nulling
        // receiver also makes a late broadcast fail the tail.receiver check.
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
        }

        reportFreedSpace();
        startClearing(false);
    }

    /**
     * Adds the free-space gain since startAvailSize to freedSize; a shrink adds nothing. Example:
     * 2,000,000,000 bytes at start and 2,100,000,000 at the end add 100,000,000 and log 5.00%.
     */
    public void reportFreedSpace() {
        // A negative baseline is treated as unknown and skipped.
        if (startAvailSize < 0) {
            return;
        }
        var endAvailSize = StorageUtils2.getTotalFreeSpace();
        LogFacade.isAllowed(context, "cur avail size " + AppUtils4.formatByteSize(2, endAvailSize, false));
        if (endAvailSize >= startAvailSize) {
            var freedSize = endAvailSize - startAvailSize;
            this.freedSize += freedSize;
            LogFacade.isAllowed(context, String.format(Locale.US, "%s (%.2f%%) avail size increased",
                    AppUtils4.formatByteSize(2, freedSize, false),
                    (float) freedSize * 100 / startAvailSize));
        }
    }

    /**
     * Starts the first pending step and returns; the cache and history steps resume the chain
     * asynchronously, the call-log branch recurses at once. With nothing pending it logs the total
     * and reports completion.
     */
    public void startClearing(boolean firstTime) {
        if (clearCache) {
            TraceEvent.append(context.getString(R.string.my_acc_trace_try2ClearCache));

            final var tail = this;
            // A fresh receiver per cache step; the tail.receiver == this test ignores broadcasts
            // reaching a receiver that is no longer current.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (CompareUtils.safeEquals(intent.getAction(), "com.lorsaza.gphone.acc.ActionClearAppCachesFinished")
                            && tail.receiver == this) {
                        // abort unregisters this receiver and starts the next step before the
                        // sticky check is scheduled.
                        tail.abort("clear cache finished");
                        CacheCheckerScheduler.scheduleStickyCheck(context);
                    }
                }
            };
            var intentFilter = new IntentFilter();
            intentFilter.addAction("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
            SafeComponentUtils.registerReceiverSafe(context, receiver, intentFilter);

            LogFacade.isAllowed(context, "start to clear cache");
            startAvailSize = StorageUtils2.getTotalFreeSpace();
            LogFacade.isAllowed(context, "cur avail size " + AppUtils4.formatByteSize(2, startAvailSize, false));
            stepIndex++;
            updateNotification();
            // Timeout of 3 * 60 * 1000 = 180000 ms; abort removes it when the broadcast arrives
            // first.
            handler.sendEmptyMessageDelayed(1, 3 * 60 * 1000);

            // Same action the receiver listens for, limited to this package; wrapped in cbi, it is
            // handed to both clearing paths as the completion callback.
            var intent = new Intent("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
            intent.setPackage(context.getPackageName());
            intent.putExtra("cbccw", firstTime);
            var cbi = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            var pm = context.getPackageManager();
            // When this check fails, the step aborts at once with "no clear cache function
            // provided".
            if (ClearCacheDialogs.canClearAppCache(context)) {
                CacheSizeTask.resetAllCachedData(context);
                var hasClearCachePermission = false;
                try {
                    // Any error from the permission check counts as not granted.
                    hasClearCachePermission = context.checkPermission("android.permission.CLEAR_APP_CACHE",
                            android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
                } catch (Throwable ignored) {
                }
                if (hasClearCachePermission) {
                    String tag;
                    try {
                        // freeStorageAndNotify is reached through reflection. The text of any
                        // failure becomes ClearCacheDialogs.text and leads to the abort below.
                        var clzPackageManager = Class.forName("android.content.pm.PackageManager");
                        var mtdNotify = clzPackageManager.getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
                        // Example: a 64 GiB total asks to free 64 GiB minus 1024 bytes; a size of
                        // 1024 or less falls back to 1 GiB minus 1024.
                        var allSize = StorageUtils2.getTotalStorageSize();
                        if (allSize <= 1024) {
                            allSize = 1024L * 1024 * 1024;
                        }
                        allSize -= 1024;
                        mtdNotify.invoke(pm, allSize, new ClearCacheDialogs.CacheClearedObserver(cbi));
                        tag = null;
                    } catch (Throwable e) {
                        tag = e.toString();
                    }
                    ClearCacheDialogs.text = tag;
                } else {
                    ClearCacheDialogs.text = null;
                    // without the permission, the batch command worker clears all caches
                    Pair[] params = {new Pair<>("a", "ClearAllCache")};
                    var dataBuilder = new Data.Builder();
                    Pair param = params[0];
                    // The input data is the single pair a = ClearAllCache.
                    dataBuilder.putString((String) param.getFirst(), (String) param.getSecond());
                    Data data = dataBuilder.build();
                    WorkRequest request = new OneTimeWorkRequest.Builder(BatchCmdWorker.class)
                            .addTag("BatchCmdWorker")
                            .setInputData(data)
                            .setConstraints(new Constraints.Builder().build())
                            .build();
                    // The callback is stored under the work id before enqueueing, so it is in
                    // place when the work starts.
                    BatchCmdWorker.pendingIntents.set(request.getId(), cbi);
                    WorkManagerHelper.enqueueRequest(WorkManagerHelper.getWorkManager(context), request);
                }
                // Success on either path: return and wait for the broadcast or the timeout. The
                // worker path always leaves text null.
                if (ClearCacheDialogs.text == null) {
                    return;
                }
            }

            abort("no clear cache function provided");
            return;
        } else if (clearHistory) {
            TraceEvent.append(context.getString(R.string.my_acc_trace_try2ClearAppCache));

            // AppListTask reports through this handler: progressWhat 10 starts the step and
            // resultWhat 11 ends it.
            var ms = new AppListTask();
            ms.context = context;
            ms.handler = handler;
            ms.progressWhat = 10;
            ms.resultWhat = 11;
            ms.execute();
            return;
        } else if (clearCallLog) {
            TraceEvent.append(context.getString(R.string.my_acc_trace_try2ClearCallLog));
            var selCl = PrefWnd.componentExtraKey;
            // No call-log work is done here: the flag is cleared, the baseline is reset to current
            // free space so the booked gain is about zero, and the chain continues synchronously.
            clearCallLog = false;
            LogFacade.isAllowed(context, "no selected call log");
            startAvailSize = StorageUtils2.getTotalFreeSpace();
            reportFreedSpace();
            startClearing(false);
            return;
        }//if(clearCallLog)

        // Example: freedSize 500,000,000 with totalSize 10,000,000,000 logs 5.00%.
        if (totalSize >= 0) {
            var tag = String.format(Locale.US, "%s (%.2f%%) avail size increased by auto clearer",
                    AppUtils4.formatByteSize(2, freedSize, false),
                    (float) freedSize * 100 / totalSize);
            LogFacade.isAllowed(context, tag);
        }
        updateNotification();
        // Completion is always reported with false.
        onFinished.apply(Boolean.FALSE);
    }

    /**
     * Once a step has started, icon and text follow the first step still pending; before any step
     * only the title is set, and after the last step the text shows freedSize and its share of
     * totalSize.
     */
    public Notification buildNotification() {
        var smallIcon = R.drawable.ic_stat_notify_r_cache_cleaning;
        if (stepIndex > 0) {
            if (clearCache) {
                smallIcon = R.drawable.ic_stat_notify_cache_cleaning_cache;
            } else if (clearHistory) {
                smallIcon = R.drawable.ic_stat_notify_cache_cleaning_history;
            } else if (clearCallLog) {
                smallIcon = R.drawable.ic_stat_notify_cache_cleaning_call_log;
            }
        }

        var context = this.context;
        // Notifications go to the "bl_run_job" channel, which ensureChannel provides before the
        // builder uses it.
        var ChId_BatteryLevel = NotificationHelper.ChannelHelper.ensureChannel(context, "bl_run_job", null);
        var builder = new NotificationCompat.Builder(context, ChId_BatteryLevel);
        builder.setColor(ThemeUtils.resolveThemeColor(context));
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        String tag;
        if (stepIndex > 0) {
            if (clearCache) {
                tag = context.getString(2131886387);
            } else if (clearHistory) {
                tag = context.getString(2131886391);
            } else if (clearCallLog) {
                tag = context.getString(2131886388);
            } else {
                tag = null;
            }
            if (tag != null) {
                builder.setContentTitle(context.getString(R.string.my_acc_trace_AppEngine));
                // Example: the second of three steps shows "2/3, " followed by that step's label.
                builder.setContentText(String.format(LocaleHelper.getAppLocale(), "%d/%d, %s", stepIndex, totalSteps, tag));
            } else {
                var percent = (float) freedSize * 100 / totalSize;
                var msg = context.getString(2131886748,
                        AppUtils4.formatByteSize(2, freedSize, false), percent);
                builder.setContentTitle(context.getString(R.string.my_acc_trace_AppEngine));
                builder.setContentText(msg);
            }
        } else {
            builder.setContentTitle(context.appName);
            builder.setContentTitle(context.getString(R.string.my_acc_trace_AppEngine));
        }

        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(smallIcon);
        // Tapping opens the app's launcher activity; the intent's data is set to the intent's own
        // URI.
        var launcherActivity = CoreApp.Companion.getInstance().activityClass;
        var intent = new Intent(context, launcherActivity);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        builder.setContentIntent(PendingIntentFactory.getImmutableActivity(context,
                intent, PendingIntent.FLAG_UPDATE_CURRENT));
        return builder.build();
    }
}
