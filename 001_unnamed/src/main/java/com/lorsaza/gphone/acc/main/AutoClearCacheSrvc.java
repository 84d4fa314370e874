/*
 * Entry point for clearing cache and history. startClear rejects requests that cannot run, claims
 * the running flag in CacheCleaner.holder, and then either enqueues AutoClearAllWorker or starts
 * this service with the options as extras. On the service path, onCreate prepares a foreground
 * notification when needed. onStartCommand builds the CacheCleaner and stops the service unless
 * the cleaner reports true. onDestroy tears the cleaner down, releases the flag and fires the
 * caller's callback. Static fields carry the auto flag and the callback from startClear to the
 * service or worker that finishes the run.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import com.lorsaza.gphone.acc.wnd.PrefWnd;
import kotlin.Pair;

import unnamed.ForegroundService;
import unnamed.DeviceChecks;
import unnamed.LogFacade;
import unnamed.NotificationHelper;
import unnamed.PendingIntentFactory;
import unnamed.SafeComponentUtils;
import unnamed.ThemeUtils;
import unnamed.Transform;
import unnamed.WorkManagerHelper;

/**
 * Runs cache and history clearing either as a WorkManager job or as this service.
 * CacheCleaner.holder allows one run at a time.
 */
public final class AutoClearCacheSrvc extends ForegroundService {
    /**
     * Set by startClear to whether the run is automatic. The service reads it later to choose
     * foreground mode and to pass it to CacheCleaner.
     */
    public static boolean autoClearRunning;
    /**
     * Callback of the run in progress. It is sent and cleared by onDestroy or by
     * WorkerResultCallback.
     */
    public static PendingIntent pendingCallback;
    /**
     * Set only when onStartCommand starts a run. onDestroy uses it to unhook the cleaner.
     */
    public CacheCleaner controller;

    public AutoClearCacheSrvc() {
        restartSticky = false;
    }

    /**
     * Returns true only when a run was dispatched. On every false path the callback, if any, is
     * sent at once, so the caller is not left waiting.
     */
    public static boolean startClear(Context context, boolean isAuto, boolean isForce, boolean cache, boolean history, boolean callLog, PendingIntent callback, boolean cbWhenFinish) {
        if (isRunning()) {
            if (callback != null) {
                try {
                    callback.send();
                } catch (PendingIntent.CanceledException e) {
                }
                return false;
            }
            return false;
        }
        // Unless forced, the auto-clear setting times 3,600,000 must be positive. A setting of 0,
        // or a negative one, rejects the run, while 2 gives 7,200,000 and passes.
        if (!isForce && PrefWnd.getAutoClear(context) * 3600000L <= 0L) {
            LogFacade.isAllowed(context, "no auto clear");
            if (callback != null) {
                try {
                    callback.send();
                } catch (PendingIntent.CanceledException e) {
                }
                return false;
            }
            return false;
        } else {
            // With no option selected, no flag is claimed and the callback is sent below.
            if (cache || history || callLog) {
                synchronized (CacheCleaner.class) {
                    // Checked again under the lock: a concurrent startClear may have won since the
                    // check above.
                    if (CacheCleaner.holder.isRunning()) {
                        if (callback != null) {
                            try {
                                callback.send();
                            } catch (PendingIntent.CanceledException e) {
                            }
                        }
                        return false;
                    }
                    // The flag is claimed before dispatch, so it stays set while the work is
                    // queued or the service is starting. It is cleared by the worker's callback or
                    // by onDestroy.
                    CacheCleaner.holder.setRunning(true);
                }
                // The callback is stored only after the claim succeeds, so a rejected call never
                // replaces the callback of a running clear.
                pendingCallback = callback;
                if (callLog) {
                    LogFacade.isAllowed(
                        context,
                        "auto clear call log is not supported, ignore to clear "
                                + "call logs"
                    );
                    // The call-log option is always dropped, so the worker and the service receive
                    // it as false.
                    callLog = false;
                }
                // Builds a log line from the flags. A forced automatic run with cache and history
                // gives "force auto clear: cache history ".
                String compStr = isForce ? "force " : "";
                String clearStr = isAuto ? "auto" : "manual";
                String cStr = cache ? "cache " : "";
                String hStr = history ? "history " : "";
                String logStr = callLog ? "call " : "";
                LogFacade.isAllowed(
                    context,
                    compStr + clearStr + " clear: "
                    + cStr + hStr + logStr
                );
                autoClearRunning = isAuto;
                // Targets at S or later go through WorkManager. The worker gets the auto flag
                // under "sn" instead of reading the static field, and cbWhenFinish is not passed.
                if (DeviceChecks.isAtLeastSTargeted(context)) {
                    boolean auto = autoClearRunning;
                    Pair[] pairs = {
                        new Pair<>("cc", cache),
                        new Pair<>("ch", history),
                        new Pair<>("ca", callLog),
                        new Pair<>("sn", auto)
                    };
                    Data.Builder dataBuilder = new Data.Builder();
                    // Each pair becomes one boolean entry under the keys that AutoClearAllWorker
                    // reads.
                    for (Pair pair : pairs) {
                        String key = (String) pair.getFirst();
                        dataBuilder.put(key, pair.getSecond());
                    }
                    Data data = dataBuilder.build();
                    // With empty constraints, the request has no conditions to wait for once
                    // WorkManager schedules it.
                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AutoClearAllWorker.class)
                        .addTag("AutoClearAllWorker")
                        .setInputData(data)
                        .setConstraints(new Constraints.Builder().build())
                        .build();
                    WorkManagerHelper.enqueueRequest(WorkManagerHelper.getWorkManager(context), request);
                    return true;
                } else {
                    // Older targets start this service. The extras carry the options and the
                    // finish-callback flag that onStartCommand reads.
                    Intent intent = new Intent(context, AutoClearCacheSrvc.class);
                    intent.putExtra("cbccw", cbWhenFinish);
                    intent.putExtra("accs.cc", cache);
                    intent.putExtra("accs.ch", history);
                    intent.putExtra("accs.ca", callLog);
                    boolean foreground = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On Android O and later the service is always started in the foreground.
                        SafeComponentUtils.startForegroundServiceCompat(context, intent);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            foreground = autoClearRunning;
                        } else {
                            // Below O, a foreground start happens only for automatic runs with
                            // "auto_clear_noty" on, and that preference defaults to true. Manual
                            // runs start as a plain service.
                            if (autoClearRunning) {
                                SharedPreferences prefs = PrefWnd.SettingsFragment.getPrefs(
                                    context);
                                if (prefs.getBoolean(
                                        "auto_clear_noty",
                                        true
                                    )) {
                                    foreground = true;
                                }
                            } else {
                                foreground = false;
                            }
                        }
                        if (foreground) {
                            SafeComponentUtils.startForegroundServiceCompat(
                                context,
                                intent
                            );
                        } else {
                            SafeComponentUtils.startServiceSafe(context, intent);
                        }
                    }
                }
                return true;
            }

            if (callback != null) {
                try {
                    callback.send();
                } catch (PendingIntent.CanceledException e) {
                }
            }
            return false;
        }
    }

    /**
     * Reads the shared flag under the same lock that startClear uses to claim it.
     */
    public static boolean isRunning() {
        boolean running;
        synchronized (CacheCleaner.class) {
            running = CacheCleaner.holder.isRunning();
        }
        return running;
    }

    /**
     * Below O, this makes the same foreground decision as startClear and returns without a
     * notification when the service was started plain. Otherwise it builds the notification before
     * super.onCreate.
     */
    @Override
    public final void onCreate() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.O) {
            boolean isForeground;

            if (sdkInt >= Build.VERSION_CODES.O) {
                isForeground = autoClearRunning;
            } else if (autoClearRunning) {
                SharedPreferences prefs = PrefWnd.SettingsFragment.getPrefs(this);
                if (prefs.getBoolean("auto_clear_noty", true)) {
                    isForeground = true;
                } else {
                    isForeground = false;
                }
            } else {
                isForeground = false;
            }

            if (!isForeground) {
                super.onCreate();
                return;
            }
        }

        // The channel is ensured before the builder is given its id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
            this,
            NotificationHelper.ChannelHelper.ensureChannel(this, "bl_run_job", null)
        );
        builder.setColor(ThemeUtils.resolveThemeColor(this));
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setSmallIcon(2131231189);
        builder.setContentTitle(CoreApp.Companion.getInstance().getDisplayName());
        builder.setContentText(getString(2131886781));

        Class activityClass = CoreApp.Companion.getInstance().activityClass;

        Intent launchIntent = new Intent(this, activityClass);
        // The intent's own URI is set as its data, so the data takes part when the PendingIntent
        // is matched.
        launchIntent.setData(Uri.parse(launchIntent.toUri(Intent.URI_INTENT_SCHEME)));
        builder.setContentIntent(PendingIntentFactory.getImmutableActivity(
            this,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        ));
        Notification foregroundNotification = builder.build();
        // The id and the notification are assigned before super.onCreate, which runs last.
        notificationId = 103;
        this.foregroundNotification = foregroundNotification;

        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        CacheCleaner cleaner = controller;
        if (cleaner != null) {
            cleaner.handler.removeCallbacksAndMessages(null);
            BroadcastReceiver receiver = cleaner.receiver;
            if (receiver != null) {
                SafeComponentUtils.unregisterReceiverSafe(cleaner.context, receiver);
            }
            CacheCleaner.holder.setRunning(false);
            cleaner.onFinished.apply(Boolean.TRUE);
        }
        PendingIntent pd = pendingCallback;
        if (pd != null) {
            try {
                pd.send();
            } catch (PendingIntent.CanceledException e) {
            }
        }
        pendingCallback = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int id) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, id);
        } else {
            boolean isRun = isRunning();
            if (!isRun) {
                return super.onStartCommand(intent, flags, id);
            } else {
                boolean clearCache = intent.getBooleanExtra("accs.cc", false);
                boolean clearHistory = intent.getBooleanExtra("accs.ch", false);
                boolean clearCallLog = intent.getBooleanExtra("accs.ca", false);
                boolean cbWhenFinish = intent.getBooleanExtra("cbccw", false);

                // Each start replaces controller. The auto flag comes from the static field set by
                // startClear, not from the intent.
                controller = new CacheCleaner(
                    clearCache, clearHistory, clearCallLog, autoClearRunning, cbWhenFinish,
                    new Transform() {
                        @Override
                        public final Object apply(Object obj) {
                            // Any result other than true stops the service, which leads to
                            // onDestroy and its cleanup.
                            if (!ThemeUtils.isTrue((Boolean) obj)) {
                                AutoClearCacheSrvc.this.stopSelf();
                            }
                            return null;
                        }
                    }
                );
                return super.onStartCommand(intent, flags, id);
            }
        }
    }
}
