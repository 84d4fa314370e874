/*
 * Checks the cache total after each scan and posts a status-bar notification when it is large
 * enough. While the superclass scan runs, addPackageSize adds up the cache of packages that
 * AppFilter matches, and still passes every package on to the superclass. writeReport then takes
 * that sum off the reported total. If the rest reaches the threshold, it posts a notification with
 * an open-app tap target and a clear-cache action. Threads waiting on NotificationHelper.cancelled
 * are woken at the end of every report, whether or not anything was posted.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;

import java.util.Random;
import java.util.Set;

public final class CacheCheckerTask extends LargeCacheScanner {
    // Total cache size of the apps that are ignored by the checker.
    public long ignoredCacheSize;

    public CacheCheckerTask(final Context context, final boolean supportsStats, final CacheOptions opts) {
        super(context, supportsStats, opts);
    }

    @Override
    public boolean startScan(final Set whitelist) {
        // Reset before each scan so that the sum from an earlier scan is not subtracted again.
        ignoredCacheSize = 0;
        // The whitelist argument is not passed on; the superclass scan always gets null.
        return super.startScan(null);
    }

    @Override
    public void writeReport(final long totalCacheSize, final long totalDataSize,
                            final long totalCodeSize, final long totalExternalCacheSize,
                            final long totalExternalCodeSize, final long ts) {
        super.writeReport(totalCacheSize, totalDataSize, totalCodeSize, totalExternalCacheSize,
                totalExternalCodeSize, ts);
        // Cleared before the checks below, so waiters woken at the end see false unless something
        // else sets it in between.
        NotificationHelper.cancelled.set(false);
        // The same supportsStats switch picks the field in addPackageSize, so both sides of the
        // subtraction are measured alike.
        long cacheSize = supportsStats ?
                totalExternalCacheSize :
                totalCacheSize;

        // Ignored packages are still counted in the superclass totals, so they are removed here.
        // The result is clamped at zero: a total of 50 MB with 80 MB ignored gives 0, and with 20
        // MB ignored gives 30 MB.
        if (ignoredCacheSize > 0) {
            if (cacheSize >= ignoredCacheSize) {
                cacheSize -= ignoredCacheSize;
            } else {
                cacheSize = 0;
            }
            Logger6.log(context, "cache checker task: total cache of ignored apps:" +
                    CommonUtils.formatFileSize(2, ignoredCacheSize, false));
        }
        if (ActivityLauncher2.isSupported(context)) {
            final String savedCfg = PrefsWnd.configChanges;
            // With the icon setting on and compact mode active, the threshold is 0, so the
            // notification always appears. Otherwise the configured size is shifted left by 10,
            // which multiplies it by 1024, so 500 becomes 512000.
            final long sz = CleanerSettings.isNotyIconEnabled() && PrefsWnd.isCompactMode() ?
                    0 : (CleanerSettings.getNotyIconSize() << 10);
            Logger6.log(context, "cache checker task: cache size:" + CommonUtils.formatFileSize(2,
                    cacheSize, false) + ", min:" + CommonUtils.formatFileSize(0, sz, false));
            if (cacheSize >= sz) {
                NotificationManager mgr = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (null != mgr) {
                    Logger6.log(context, "cache checker task: show noty icon");
                    final Random random = RandomHolder.random;
                    Intent openApp;
                    {
                        final Class<?> cls = ServiceLocator.get().mainActivity;
                        openApp = new Intent(context, cls);
                        // The intent's own URI form is stored as its data, so PendingIntent
                        // matching, which compares data, tells this intent apart from other
                        // intents for the same activity.
                        openApp.setData(Uri.parse(openApp.toUri(Intent.URI_INTENT_SCHEME)));
                    }
                    final PendingIntent pendIntentOpenApp = ChainSolver.getPendingActivity(context,
                            openApp, PendingIntent.FLAG_UPDATE_CURRENT);

                    final PendingIntent pendIntentClear;
                    {
                        final String action = FreeAllCacheWnd.STATE_CLEAR_STARTED;
                        final Intent intent = new Intent(context, FreeAllCacheWnd.class);
                        // The extra asks the clear window to finish when it exits.
                        intent.putExtra(FreeAllCacheWnd.EXTRA_FINISH_ON_EXIT, true);
                        pendIntentClear = ChainSolver.getPendingActivity(context, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    final String channelId = ViewCompatHelper2.ensureCacheChannel(context,
                            "cur_cache_size");
                    final NotificationBuilder builder = new NotificationBuilder(context, channelId);
                    builder.channelId = RemoteConfig.getChannelId(context);
                    builder.notification.icon = 2131231213;
                    builder.setFlags(Notification.FLAG_ONLY_ALERT_ONCE);
                    builder.title = NotificationBuilder.limitLength(context.getString(2131886800,
                            CommonUtils.formatFileSize(2, cacheSize, false)));
                    builder.text = NotificationBuilder.limitLength(context.getString(2131886795));
                    builder.contentIntent = pendIntentOpenApp;

                    final String clear = context.getString(2131886881);
                    builder.actions.add(new NotificationAction(0, pendIntentClear, clear));

                    long now = System.currentTimeMillis();
                    builder.notification.when = now;
                    // In compact mode the notification is ongoing; otherwise it is dismissed when
                    // the user taps it.
                    if (PrefsWnd.isCompactMode()) {
                        builder.setFlags(Notification.FLAG_ONGOING_EVENT);
                    } else {
                        builder.setFlags(Notification.FLAG_AUTO_CANCEL);
                    }
                    // failures while posting the notification are ignored
                    try {
                        mgr.notify(101, builder.build());
                    } catch (final Exception e) {
                    }
                }
            }
        }
        Logger6.log(context, "cache checker task: stop");
        // notifyAll needs the monitor held; this runs on every path out of the method, including
        // when no notification was posted.
        synchronized (NotificationHelper.cancelled) {
            NotificationHelper.cancelled.notifyAll();
        }
    }

    @Override
    public void addPackageSize(String pkgName, PackageStats stat,
                               long totalCacheSize, long totalDataSize, long totalCodeSize,
                               long totalExternalCacheSize) {
        // Only named packages that AppFilter matches add to the ignored sum. Every package,
        // matched or not, still reaches the superclass below.
        if (!TextUtils.isEmpty(pkgName) && AppFilter.matches(pkgName)) {
                final long cacheSize = supportsStats ?
                        totalCodeSize :
                        totalCacheSize;

                // The cache part plus, when the inherited enabled flag is set, either the external
                // cache or the data size. For example, cache 10 plus data 5 with enabled set and
                // supportsStats off adds 15.
                ignoredCacheSize += cacheSize +
                        (enabled ? (supportsStats ?
                                totalExternalCacheSize : totalDataSize) : 0);
        }
        super.addPackageSize(pkgName, stat, totalCacheSize, totalDataSize, totalCodeSize,
                totalExternalCacheSize);
    }
}
