/*
 * Runs a chain of cleanup steps in a fixed order (app cache, junk files, call log) and then
 * reports how much free storage was gained. The constructor counts the enabled steps into
 * totalCount and immediately calls doClear. Each doClear call handles the first step whose flag is
 * still set, and a step moves on by clearing its flag and calling doClear again, as abort and the
 * call-log branch do. The cache step also arms a 180000 ms timeout message on ClearHandler, which
 * abort removes. When no flag is left, the final call logs the gain, refreshes the notification
 * and invokes onFinished with false.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.root.BatchCmdWorker;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public final class CacheClearer2 {

    /**
     * Monitor object that isRunning synchronizes on while reading the static running flag.
     */
    public static final BatteryMonitor lock = new BatteryMonitor((byte) 27);
    public static boolean running;

    public final AppContext context;
    public boolean clearAppCache;
    /**
     * Free space at the start of the current step; recordIncrease measures its gain against this
     * baseline.
     */
    public long startAvailSize;
    /**
     * Number of enabled steps, shown as the denominator in the notification text.
     */
    public int totalCount;
    public final DataHolder notificationManager;
    public MultiActionReceiver finishReceiver;
    public final Function1 onFinished;

    public final ClearHandler handler;
    public boolean clearJunk;
    public boolean clearCallLog;
    /**
     * Shown as the numerator in the notification; in this class only the cache step raises it.
     */
    public int clearedCount;
    public final boolean showNotification;
    /**
     * Running total of free space gained across all steps.
     */
    public long increasedSize;
    /**
     * Free space measured at construction; the final log and notification give increasedSize as a
     * percentage of it.
     */
    public final long totalSize;

    public CacheClearer2(boolean clearAppCache, boolean clearJunk, boolean clearCallLog, boolean showNotification, boolean clearArtEtc, Function1 onFinished) {
        super();
        this.clearAppCache = clearAppCache;
        this.clearJunk = clearJunk;
        this.clearCallLog = clearCallLog;
        this.showNotification = showNotification;
        this.onFinished = onFinished;

        Random random = AppContext.RANDOM;
        this.context = SideSheetHelper.obtainDefaultInstance();
        // The DataHolder built from this initializer supplies the NotificationManager that
        // updateNotification reads.
        final DbReadyRunnable initializer = new DbReadyRunnable(this, (byte) 12);
        this.notificationManager = new DataHolder(initializer);
        int count = 0;
        this.clearedCount = 0;
        this.totalCount = 0;

        // Example: with cache and call log enabled and junk disabled, count becomes 1, junk is
        // skipped, and totalCount ends as count + 1 = 2.
        if (this.clearAppCache) {
            this.totalCount = 1;
            count = 1;
        }
        if (this.clearJunk) {
            count++;
            this.totalCount = count;
        }
        if (this.clearCallLog) {
            this.totalCount = count + 1;
        }

        this.increasedSize = 0L;
        this.totalSize = DeviceUtils.getFreeStorageSpace();
        final Looper mainLooper = Looper.getMainLooper();
        this.handler = new ClearHandler(this, mainLooper, (byte) 1);
        // Work starts inside the constructor, so every field that doClear reads must be set before
        // this call; clearArtEtc only reaches the cache finish intent as its extra.
        this.doClear(clearArtEtc);
    }

    public static final synchronized boolean isRunning() {
        synchronized (CacheClearer2.lock) {
            return CacheClearer2.running;
        }
    }

    public final void doClear(boolean clearAppCache0) {
        AppContext appContext = this.context;
        final ClearHandler handler = this.handler;

        // Cache step: registers the finish receiver, records the baseline, arms the timeout, then
        // starts clearing either directly or through the worker.
        if (this.clearAppCache) {
            LogHelper.log(appContext.getString(2131886450));
            MultiActionReceiver receiver = new MultiActionReceiver(this, (byte) 3);
            this.finishReceiver = receiver;
            IntentFilter cacheFinishReceiverFilter = new IntentFilter();
            cacheFinishReceiverFilter.addAction("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
            WidgetLayoutUtils.registerReceiverSafely(appContext, receiver, cacheFinishReceiverFilter);
            CalcLog.log(appContext, "start to clear cache");
            this.startAvailSize = DeviceUtils.getFreeStorageSpace();
            CalcLog.log(appContext, "cur avail size " + AppUtils4.formatByteSize(2, this.startAvailSize, false));
            this.clearedCount++;
            this.updateNotification();
            // Message 1 after 180000 ms is the timeout path; abort removes it once the step ends.
            handler.sendEmptyMessageDelayed(1, 180000L);
            final Intent intent = new Intent("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
            intent.setPackage(appContext.getPackageName());
            intent.putExtra("cbccw", clearAppCache0);
            // This broadcast is handed to ClearCacheObserver on the direct route, or stored under
            // the work request id on the worker route.
            final PendingIntent broadcast = PendingIntent.getBroadcast(appContext, 0, intent, 201326592);
            appContext.getPackageManager();
            if (AppUtils.hasClearCachePermission(appContext)) {
                CacheSizeCalc.resetAllCache(appContext);
                String error = null;
                boolean permitted;
                try {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED; any exception during the
                    // check counts as not granted.
                    permitted = appContext.checkPermission("android.permission.CLEAR_APP_CACHE", android.os.Process.myPid(), android.os.Process.myUid()) == 0;
                } catch (Throwable unused) {
                    permitted = false;
                }
                if (permitted) {
                    final PackageManager packageManager = appContext.getPackageManager();
                    try {
                        final Method method = Class.forName("android.content.pm.PackageManager")
                                .getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
                        final long totalSpace = DeviceUtils.getTotalStorageSpace();
                        // Requests total storage minus 1024 bytes, or 1073741824 minus 1024 when
                        // total storage is 1024 bytes or less; e.g. a 64000000000-byte device
                        // requests 63999998976.
                        method.invoke(packageManager, (totalSpace <= 1024L ? 1073741824L : totalSpace) - 1024L, new ClearCacheObserver(broadcast));
                    } catch (Throwable e) {
                        error = e.toString();
                    }
                    // cachedTag holds the error text, or null on success, and decides below
                    // whether to wait or to abort.
                    AppUtils.cachedTag = error;
                } else {
                    // Without the permission, the cache clearing is handed to the root batch worker.
                    AppUtils.cachedTag = null;
                    PendingIntentRegistry registry = BatchCmdWorker.pendingIntentRegistry;
                    // The worker receives a single input pair: key "a" with value "ClearAllCache".
                    BatchResult[] commands = {new BatchResult("a", "ClearAllCache")};
                    final Wrapper builder = new Wrapper((byte) 10);
                    BatchResult command = commands[0];
                    final String value = (String) command.value;
                    builder.putCopied(command.key, value);
                    WorkData inputData = builder.copyMap();
                    BaseWorkRequestBuilder workManager = (WorkRequestBuilder) ((WorkRequestBuilder) new WorkRequestBuilder(BatchCmdWorker.class).addTag("BatchCmdWorker")).setInputData(inputData);
                    final ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder(null);
                    Set triggers = CollectionUtils.toImmutableSet(new LinkedHashSet<>());
                    final WorkRequest request = (WorkRequest) ((WorkRequestBuilder) workManager.setConstraints(new Constraints(constraintsBuilder, 1, false, false, false, false, -1L, -1L, triggers))).build();
                    // The broadcast is stored under the request's id before the work is enqueued.
                    BatchCmdWorker.pendingIntentRegistry.register(request.id, broadcast);
                    WorkManagerHelper.enqueue(WorkManagerHelper.getInstance(appContext), request);
                }
                // A null cachedTag means clearing started without error, so this step waits for
                // completion; otherwise, or when hasClearCachePermission fails, abort moves on.
                if (AppUtils.cachedTag == null) {
                    return;
                }
            }
            this.abort("no clear cache function provided");
            return;
        }

        // Junk step: CacheCleaner0 reports progress with message 10 and completion with message 11
        // to the shared handler, and this method returns without clearing clearJunk.
        if (this.clearJunk) {
            LogHelper.log(appContext.getString(2131886361));
            CacheCleaner0 cacheCleaner0 = new CacheCleaner0();
            cacheCleaner0.context = appContext;
            cacheCleaner0.handler = handler;
            cacheCleaner0.whatProgress = 10;
            cacheCleaner0.whatDone = 11;
            cacheCleaner0.execute(new Void[0]);
            return;
        }

        // Call-log step: it clears its flag, takes a fresh baseline so the immediate
        // recordIncrease adds almost nothing, and moves on to the next step.
        if (this.clearCallLog) {
            LogHelper.log(appContext.getString(2131886362));
            String selectedCallLogs = PrefsWnd.componentExtraKey;
            this.clearCallLog = false;
            CalcLog.log(appContext, "no selected call log");
            this.startAvailSize = DeviceUtils.getFreeStorageSpace();
            this.recordIncrease();
            this.doClear(false);
            return;
        }

        // All steps are done: the total gain is logged against the free space measured at
        // construction; e.g. 50000000 gained of 1000000000 logs 5.00%.
        final long noFreeSpace = this.totalSize;
        if (noFreeSpace >= 0L) {
            Object[] argsStorage = new Object[2];
            long clearWork = this.increasedSize;
            argsStorage[0] = AppUtils4.formatByteSize(2, clearWork, false);
            argsStorage[1] = clearWork * 100.0F / noFreeSpace;
            String junkIncreasedTag1 = String.format(Locale.US, "%s (%.2f%%) avail size increased by auto clearer", Arrays.copyOf(argsStorage, 2));
            CalcLog.log(appContext, junkIncreasedTag1);
        }
        this.updateNotification();
        // onFinished always receives false from this path.
        this.onFinished.invoke(Boolean.FALSE);
    }

    public final void updateNotification() {
        // Posts notification id 103 only when notifications are enabled and showNotification was
        // requested; any exception while posting is ignored.
        if (!ApiCompat.notificationsEnabled(this.context) || !this.showNotification) {
            return;
        }

        try {
            NotificationManager mgr = (NotificationManager)this.notificationManager.getValue();
            int tag = 103;
            mgr.notify(tag, this.buildNotification());
        } catch (Exception e) {
        }
        return;
    }

    /**
     * Ends the cache step: clears its flag, cancels the timeout, unregisters the finish receiver,
     * records the gain and starts the next step.
     */
    public final void abort(String msg) {
        // Clearing the flag first makes the doClear call below skip the cache step instead of
        // starting it again.
        this.clearAppCache = false;
        AppContext appContext = this.context;
        CalcLog.log(appContext, msg);
        this.handler.removeMessages(1);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is ignored and the field is still nulled.
        if (this.finishReceiver != null) {
            try {
                appContext.unregisterReceiver(this.finishReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            this.finishReceiver = null;
        }
        this.recordIncrease();
        this.doClear(false);
        return;
    }

    public final Notification buildNotification() {
        // The icon and text follow the first flag still set, which is the step in progress; the
        // initial icon stays when clearedCount is 0 or no flag is set.
        final int n = this.clearedCount;
        int n3 = 2131231213;
        if (n > 0) {
            if (this.clearAppCache) {
                n3 = 2131231205;
            } else if (this.clearJunk) {
                n3 = 2131231209;
            } else if (this.clearCallLog) {
                n3 = 2131231206;
            }
        }
        final AppContext context = this.context;
        Class fallbackClass = null;
        String channelId = NotificationChannels.ensureChannelWithName(context, "bl_run_job", null);
        final NotificationBuilder defaultLights = new NotificationBuilder(context, channelId);
        defaultLights.defaultChannel = ChannelUtil.createDefaultChannel(context);
        defaultLights.addFlags(16);
        defaultLights.addFlags(8);
        final long currentTime = System.currentTimeMillis();
        Notification notification = defaultLights.notification;
        notification.when = currentTime;
        notification.icon = n3;
        if (this.clearedCount > 0) {
            String statusBarText;
            if (this.clearAppCache) {
                statusBarText = context.getString(2131886401);
            } else if (this.clearJunk) {
                statusBarText = context.getString(2131886405);
            } else if (this.clearCallLog) {
                statusBarText = context.getString(2131886402);
            } else {
                statusBarText = null;
            }

            if (statusBarText != null) {
                defaultLights.contentTitle = NotificationBuilder.fromText(context.getString(2131886821));
                // Example: clearedCount 1 and totalCount 3 give "1/3, " followed by the current
                // step's label.
                defaultLights.contentText = NotificationBuilder.fromText(String.format(DeviceInfoKt.getLocale(), "%d/%d, %s",
                        Arrays.copyOf(new Object[] { Integer.valueOf(this.clearedCount), Integer.valueOf(this.totalCount), statusBarText }, 3)));
            } else {
                // With every flag cleared, the text reports the total gain and its percentage of
                // totalSize.
                Object[] fill1 = new Object[2];
                final long incSz = this.increasedSize;
                float percent = incSz * 100.0F / this.totalSize;
                fill1[0] = AppUtils4.formatByteSize(2, incSz, false);
                fill1[1] = percent;
                String fmt = context.getString(2131886796, fill1);
                defaultLights.contentTitle = NotificationBuilder.fromText(context.getString(2131886821));
                defaultLights.contentText = NotificationBuilder.fromText(fmt);
            }
        } else {
            defaultLights.contentTitle = NotificationBuilder.fromText(context.getDefaultTitle());
            defaultLights.contentTitle = NotificationBuilder.fromText(context.getString(2131886821));
        }
        Random random = AppContext.RANDOM;
        // The content intent opens the launcher class set on the default AppContext; fallbackClass
        // stays null.
        Class launcherClass = SideSheetHelper.obtainDefaultInstance().launcherClass;
        Class activityClass = launcherClass != null ? launcherClass : fallbackClass;
        Intent activityIntent = new Intent(context, activityClass);
        activityIntent.setData(Uri.parse(activityIntent.toUri(1)));
        defaultLights.contentIntent = DelegateBase.getActivity(context, activityIntent, 0x8000000);
        return defaultLights.build();
    }

    // Adds the free space gained since the cache clearing started to increasedSize.
    public final void recordIncrease() {
        // A negative baseline skips recording entirely.
        if (startAvailSize < 0L) {
            return;
        }
        final long currentSize = DeviceUtils.getFreeStorageSpace();
        String finalSize = "cur avail size " + AppUtils4.formatByteSize(2, currentSize, false);
        AppContext appContext = this.context;
        CalcLog.log(appContext, finalSize);
        long startSizeCopy = this.startAvailSize;
        // A drop in free space adds nothing; e.g. a baseline of 2000000000 and a current
        // 2100000000 add 100000000, logged as 5.00%.
        if (currentSize >= startSizeCopy) {
            final long incrementSize = currentSize - startSizeCopy;
            this.increasedSize += incrementSize;
            final Object[] fill = new Object[2];
            fill[0] = AppUtils4.formatByteSize(2, incrementSize, false);
            fill[1] = incrementSize * 100.0F / startSizeCopy;
            String incMsg = String.format(Locale.US, "%s (%.2f%%) avail size increased", Arrays.copyOf(fill, 2));
            CalcLog.log(appContext, incMsg);
            return;
        }
    }

}
