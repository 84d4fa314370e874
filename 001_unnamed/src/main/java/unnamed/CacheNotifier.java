/*
 * Scans app cache sizes through a LargeCacheScanner subclass and posts or refreshes notification
 * 101 when the remaining total reaches a size threshold. The remaining total is the scan total
 * minus the caches of ignored apps. During a scan, refresh first zeroes ignoredCacheSize and
 * onPackageSized adds each ignored app's cache to it. onAllSized then subtracts that sum, decides
 * on the notification, clears isRunning and calls notifyAll on it. cancelCacheNotification removes
 * the notification unless the icon is both enabled and sticky.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheNotifier {
    /**
     * Static flag shared by every instance. onAllSized sets it false and later calls notifyAll on
     * it, so other threads can wait on this object for a scan to end.
     */
    public static final AtomicBoolean isRunning = new AtomicBoolean(false);
    public final CacheSizeTask cacheTask;

    public final class CacheSizeTask extends LargeCacheScanner {
        /**
         * Bytes of cache held by ignored apps in the current scan. refresh zeroes it and
         * onAllSized subtracts it from the total.
         */
        public long ignoredCacheSize;

        public CacheSizeTask(Context context, boolean notifyEnabled, StoredStatsHost ctxHolder) {
            super(context, notifyEnabled, ctxHolder);
        }

        @Override
        public final void onAllSized(long j, long j2, long j3, long j4, long j5, long j6) {
            super.onAllSized(j, j2, j3, j4, j5, j6);
            CacheNotifier.isRunning.set(false);
            // When ignoreTiny is set, the fourth total replaces the first as the size being
            // judged.
            if (this.ignoreTiny) {
                j = j4;
            }
            long ignoredSize = this.ignoredCacheSize;
            // Ignored bytes are subtracted with a floor of zero. A total of 300 with 120 ignored
            // gives 180; a total of 100 with 120 ignored gives 0.
            if (ignoredSize > 0) {
                if (j >= ignoredSize) {
                    j -= ignoredSize;
                } else {
                    j = 0;
                }
                LogFacade.isAllowed(this.context, "cache checker task: total cache of ignored apps:" + AppUtils4.formatByteSize(2, this.ignoredCacheSize, false));
            }
            Context context = this.context;
            if (NotificationHelper.areNotificationsEnabled(context)) {
                // Unless the icon is enabled and sticky, the threshold is the noty icon size
                // preference times 1024, so "50" gives 51200 bytes. For a sticky enabled icon it
                // is 0, so any total, even 0, passes.
                if (!PrefWnd.isNotyIconEnabled(context) || !PrefWnd.SettingsFragment.getPrefs(context).getBoolean("noty_icon_sticky", false)) {
                    j6 = Long.parseLong(PrefWnd.getNotyIconSize(context)) * 1024;
                } else {
                    j6 = 0;
                }
                LogFacade.isAllowed(context, "cache checker task: cache size:" + AppUtils4.formatByteSize(2, j, false) + ", min:" + AppUtils4.formatByteSize(0, j6, false));
                if (j >= j6) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null) {
                        LogFacade.isAllowed(context, "cache checker task: show noty icon");
                        Random random = CoreApp.random;
                        Class mainWndClass = CoreApp.Companion.getInstance().activityClass;
                        Intent intent = new Intent(context, mainWndClass);
                        // The intent's own URI form is put into its data, and PendingIntent
                        // matching compares the data.
                        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
                        // FLAG_UPDATE_CURRENT lets an existing matching intent take the new extras.
                        PendingIntent immutableActivity = PendingIntentFactory.getImmutableActivity(context, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        String tag = FreeAllCacheWnd.KEY_FROM_AD;
                        Intent freeAllIntent = new Intent(context, FreeAllCacheWnd.class);
                        freeAllIntent.putExtra(FreeAllCacheWnd.KEY_FROM_AD, true);
                        PendingIntent freeAllPendingIntent = PendingIntentFactory.getImmutableActivity(context, freeAllIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // The channel id comes from ensureNotificationChannel for
                        // "cur_cache_size". setOnlyAlertOnce keeps repeated posts of id 101 from
                        // alerting again.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannelHelper.ensureNotificationChannel(context, "cur_cache_size"));
                        builder.setColor(ThemeUtils.resolveThemeColor(context));
                        builder.setSmallIcon(2131231189);
                        builder.setOnlyAlertOnce(true);
                        builder.setContentTitle(context.getString(2131886752, AppUtils4.formatByteSize(2, j, false)));
                        builder.setContentText(context.getString(2131886747));
                        builder.setContentIntent(immutableActivity);
                        builder.addAction(0, context.getString(2131886848), freeAllPendingIntent);
                        builder.setWhen(System.currentTimeMillis());
                        // The sticky preference chooses between an ongoing notification and one
                        // that clears itself when tapped.
                        if (PrefWnd.SettingsFragment.getPrefs(context).getBoolean("noty_icon_sticky", false)) {
                            builder.setOngoing(true);
                        } else {
                            builder.setAutoCancel(true);
                        }
                        // Errors from notify are swallowed, so the stop log and the notifyAll
                        // below still run.
                        try {
                            notificationManager.notify(101, builder.build());
                        } catch (Exception e) {
                        }
                    }
                }
            }
            LogFacade.isAllowed(this.context, "cache checker task: stop");
            AtomicBoolean atomicBoolean = CacheNotifier.isRunning;
            // notifyAll needs the monitor of isRunning, so it is called inside this block. Waiters
            // wake after the flag was cleared at the start of this method.
            synchronized (atomicBoolean) {
                atomicBoolean.notifyAll();
            }
        }

        @Override
        public final void onPackageSized(String pkgName, PackageStats stats, long internalCache, long externalCache, long internalCounted, long externalCounted) {
            long ignoredSize;
            // Only named, ignored apps count. For example, internalCache=100 with includeStats and
            // externalCache=20 adds 120.
            if (!TextUtils.isEmpty(pkgName) && IgnoredAppsStore.isIgnored(pkgName)) {
                // ignoreTiny switches both the internal and the external figure from the raw cache
                // sizes to the counted values.
                if (this.ignoreTiny) {
                    ignoredSize = internalCounted;
                } else {
                    ignoredSize = internalCache;
                }
                if (this.includeStats) {
                    ignoredSize += this.ignoreTiny ? externalCounted : externalCache;
                }
                this.ignoredCacheSize += ignoredSize;
            }
            // The parent still receives every package, whether ignored or not.
            super.onPackageSized(pkgName, stats, internalCache, externalCache, internalCounted, externalCounted);
        }

        @Override
        public final boolean refresh(Set<String> set) {
            // Zeroing before the parent scan stops a previous run's sum from being subtracted
            // again. The parent is called with null rather than the given set.
            this.ignoredCacheSize = 0L;
            return super.refresh(null);
        }
    }

    public CacheNotifier(Context context) {
        // Built with notifyEnabled true and no StoredStatsHost.
        this.cacheTask = new CacheSizeTask(context, true, null);
    }

    public static void cancelCacheNotification(Context context) {
        // Only a non-sticky or disabled icon is cancelled. Any exception from the manager is
        // ignored.
        if (!PrefWnd.isNotyIconEnabled(context) || !PrefWnd.SettingsFragment.getPrefs(context).getBoolean("noty_icon_sticky", false)) {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancel(101);
                }
            } catch (Exception e) {
            }
        }
    }
}
