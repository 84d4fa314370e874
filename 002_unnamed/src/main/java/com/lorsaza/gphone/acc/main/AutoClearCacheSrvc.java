/*
 * Starts and hosts a cache and history clearing pass. requestClear is the entry point: it rejects
 * the request if a clear is already running, auto clear is off, or nothing is selected, and
 * otherwise claims the shared CacheClearer2.running flag. On a television it hands the flags to
 * AutoClearAllWorker through WorkManager; elsewhere it starts this service, whose onStartCommand
 * builds the clearer from intent extras. onDestroy releases the running flag and fires the
 * caller's PendingIntent, which is held in a static field between these calls.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import unnamed.BuildChecker;
import unnamed.CacheClearer2;
import unnamed.ChannelUtil;
import unnamed.CollectionUtils;
import unnamed.DebugLog;
import unnamed.DelegateBase;
import unnamed.DispatchFunction3;
import unnamed.ForegroundService;
import unnamed.MultiActionReceiver;
import unnamed.NetworkRequestHolder;
import unnamed.NotificationBuilder;
import unnamed.OneTimeRequest;
import unnamed.PrefReader;
import unnamed.RandomHolder;
import unnamed.SettingsHelper;
import unnamed.SideSheetHelper;
import unnamed.ValuePair;
import unnamed.WidgetLayoutUtils;
import unnamed.WorkConstraints;
import unnamed.WorkData;
import unnamed.WorkDataBuilder;
import unnamed.WorkManagerHelper;
import unnamed.WorkRequestBuilder;
import unnamed.WorkRequestBuilderBase;

public final class AutoClearCacheSrvc extends ForegroundService {
    public static PendingIntent pendingClearIntent;
    public static boolean isAutoClear;
    private static final String CC_KEY = "accs.cc";
    private static final String CH_KEY = "accs.ch";
    private static final String CA_KEY = "accs.ca";
    private static final String SN_KEY = "cbccw";
    public CacheClearer2 clearer;

    public AutoClearCacheSrvc() {
        restartSticky = false;
    }

    /**
     * Returns true only when this call claimed the clearer and dispatched the work. Every
     * rejection path sends pi before returning false, so a caller waiting on it is always
     * notified.
     */
    public static boolean requestClear(Context ctx, boolean autoClear, boolean autoForce,
                                       boolean clearCache, boolean clearHistory, boolean clearCallLog,
                                       PendingIntent pi, boolean showNoty) {
        // A quick check without the lock; the locked check further down is the one that decides.
        if (CacheClearer2.isRunning()) {
            if (null != pi) {
                try {
                    pi.send();
                } catch (PendingIntent.CanceledException ignore) {
                }
            }
            return false;
        }

        if (!autoForce) {
            String prefKey = PrefsWnd.componentExtraKey;
            // getAutoClear is scaled by 3600000 ms per hour, so 0 gives 0 and disables auto clear,
            // while 2 gives 7200000. A forced request skips this check.
            if (SettingsHelper.getAutoClear() * 3600000L <= 0L) {
                DebugLog.log(ctx, "no auto clear");
                if (null != pi) {
                    try {
                        pi.send();
                    } catch (PendingIntent.CanceledException ignore) {
                    }
                }
                return false;
            }
        }

        if (!clearCache && !clearHistory && !clearCallLog) {
            if (null != pi) {
                try {
                    pi.send();
                } catch (PendingIntent.CanceledException ignore) {
                }
            }
            return false;
        }

        // Check and set happen under the lock, so if two callers both pass the earlier isRunning
        // check, only one of them claims the clearer.
        synchronized (CacheClearer2.class) {
            synchronized (CacheClearer2.lock) {
                if (CacheClearer2.running) {
                    if (null != pi) {
                        try {
                            pi.send();
                        } catch (PendingIntent.CanceledException ignore) {
                        }
                    }
                    return false;
                }
                CacheClearer2.running = true;
            }
        }
        // Held statically so that onDestroy can send it once the service ends.
        pendingClearIntent = pi;

        // Call-log clearing is always turned off here, even when requested, so neither the worker
        // nor the service receives it.
        if (clearCallLog) {
            DebugLog.log(ctx, "auto clear call log is not supported, ignore to clear call logs");
            clearCallLog = false;
        }
        DebugLog.log(ctx, (autoForce ? "force " : "") + (autoClear ? "auto" : "manual") + " clear: "
                + (clearCache ? "cache " : "") + (clearHistory ? "history " : "")
                + (clearCallLog ? "call " : ""));

        isAutoClear = autoClear;
        // On a television the clear runs as unique work instead of a service. The keys written
        // here are the ones AutoClearAllWorker reads.
        if (BuildChecker.isTelevision(ctx)) {
            ValuePair[] pairs = {
                    new ValuePair("cc", clearCache),
                    new ValuePair("ch", clearHistory),
                    new ValuePair("ca", clearCallLog),
                    new ValuePair("sn", isAutoClear)
            };
            WorkDataBuilder dataBuilder = new WorkDataBuilder((byte) 10);
            for (ValuePair pair : pairs) {
                String key = (String) pair.key;
                // The builder takes the value first and the key second.
                dataBuilder.put(pair.value, key);
            }
            final WorkData inputData = dataBuilder.build();
            final WorkRequestBuilderBase builder = new WorkRequestBuilder(AutoClearAllWorker.class)
                    .addTag("AutoClearAllWorker")
                    .setInputData(inputData);
            NetworkRequestHolder networkRequest = new NetworkRequestHolder(null);
            Set set = CollectionUtils.toSet(new LinkedHashSet<>());
            final OneTimeRequest request = (OneTimeRequest) builder
                    .setConstraints(new WorkConstraints(networkRequest, 1, false, false, false, false,
                            -1L, -1L, set))
                    .build();
            WorkManagerHelper.enqueueUniqueWork(WorkManagerHelper.getWorkManager(ctx),
                    "AutoClearAllWorker", 1, request);
        } else {
            Intent srvcIntent = new Intent(ctx, AutoClearCacheSrvc.class);
            srvcIntent.putExtra(SN_KEY, showNoty);
            srvcIntent.putExtra(CC_KEY, clearCache);
            srvcIntent.putExtra(CH_KEY, clearHistory);
            srvcIntent.putExtra(CA_KEY, clearCallLog);
            final boolean foreground;
            // From API 26 the service is always started in the foreground. Below that, it is
            // foreground only for an auto clear with the auto-clear notification enabled. onCreate
            // recomputes the same condition, so the two must stay in step for the notification to
            // be ready.
            if (Build.VERSION.SDK_INT >= 26) {
                foreground = true;
            } else {
                foreground = (isAutoClear && PrefsWnd.isAutoClearNoty());
            }
            if (foreground) {
                WidgetLayoutUtils.startServiceForeground(ctx, srvcIntent);
            } else {
                WidgetLayoutUtils.startServiceSafely(ctx, srvcIntent);
            }
        }

        return true;
    }

    @Override
    public final void onCreate() {
        // Mirrors the foreground decision in requestClear. When it is false, no notification is
        // prepared.
        final boolean foreground;
        if (Build.VERSION.SDK_INT >= 26) {
            foreground = true;
        } else {
            foreground = (isAutoClear && PrefsWnd.isAutoClearNoty());
        }
        if (!foreground) {
            super.onCreate();
            return;
        }

        NotificationBuilder wrapper = new NotificationBuilder(this,
                PrefReader.ensureChannelWithName(this, "bl_run_job", null));
        wrapper.channelId = ChannelUtil.getChannelId(this);
        // 16 and 8 are the values of Notification.FLAG_AUTO_CANCEL and FLAG_ONLY_ALERT_ONCE.
        wrapper.addFlag(16);
        wrapper.addFlag(8);
        Notification notification = wrapper.notification;
        notification.when = System.currentTimeMillis();
        notification.icon = 2131231213;
        Random random = RandomHolder.random;
        wrapper.contentText = NotificationBuilder.createText(SideSheetHelper.obtainDefaultInstance().getTitle());
        wrapper.contentText = NotificationBuilder.createText(getString(2131886821));
        final Intent launchIntent = new Intent(this, SideSheetHelper.obtainDefaultInstance().serviceClass);
        // Using the intent's own URI as its data makes this PendingIntent distinct from others
        // aimed at the same class, because PendingIntent matching compares data.
        launchIntent.setData(Uri.parse(launchIntent.toUri(Intent.URI_INTENT_SCHEME)));
        wrapper.contentIntent = DelegateBase.getService(
                this, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final Notification noty = wrapper.build();
        // Both the notification id and the notification are filled in before super.onCreate is
        // called.
        notificationId = 103;
        foregroundNotification = noty;

        super.onCreate();
    }

    /**
     * Tears the clearer down in order: pending handler work is dropped, the finish receiver is
     * unregistered, the running flag is released, and only then is onFinished told with true.
     */
    @Override
    public final void onDestroy() {
        if (null != clearer) {
            clearer.handler.removeCallbacksAndMessages(null);
            MultiActionReceiver summaryReceiver = clearer.finishReceiver;
            if (null != summaryReceiver) {
                WidgetLayoutUtils.unregisterReceiverSafely(clearer.context, summaryReceiver);
            }
            synchronized (CacheClearer2.lock) {
                CacheClearer2.running = false;
            }
            clearer.onFinished.invoke(true);
        }

        // The caller's PendingIntent is sent and then cleared, so it fires once per claimed
        // request.
        final PendingIntent pi = pendingClearIntent;
        if (null != pi) {
            try {
                pi.send();
            } catch (PendingIntent.CanceledException ignore) {
            }
        }
        pendingClearIntent = null;

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent carries no flags, so no clearer is built.
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId);
        }

        // The clearer is built only while the running flag claimed by requestClear is still set. A
        // start without a claim does nothing beyond the parent's handling.
        if (!CacheClearer2.isRunning()) {
            return super.onStartCommand(intent, flags, startId);
        }

        boolean clearCache = intent.getBooleanExtra(CC_KEY, false);
        boolean clearHistory = intent.getBooleanExtra(CH_KEY, false);
        boolean clearCallLog = intent.getBooleanExtra(CA_KEY, false);
        boolean showNoty = intent.getBooleanExtra(SN_KEY, false);
        // isAutoClear comes from the static set in requestClear. Missing extras default to false.
        clearer = new CacheClearer2(clearCache, clearHistory, clearCallLog,
                AutoClearCacheSrvc.isAutoClear, showNoty,
                new DispatchFunction3(this, (byte) 3));

        return super.onStartCommand(intent, flags, startId);
    }
}
