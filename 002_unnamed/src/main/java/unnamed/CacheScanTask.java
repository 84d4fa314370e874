/*
 * Finds installed packages whose storage use meets a size threshold and records them in a shared
 * "LargeCache" store. It can also post one throttled notification about them. `startScan` resets
 * state and hands a `ScanRunnable` to a background thread; per-package results come back through
 * `addPackageStats`, which fills `cacheList`. `finishOnce` then lets only the first caller run
 * `notifyLargeCache`. `notifyLargeCache` rewrites the store from `cacheList` and then reads it
 * back through `collectLargeCache` to decide on the notification. `scanning`, the two atomic flags
 * and `cacheList` are state shared by these steps.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CacheScanTask {
    public boolean scanning;

    /**
     * Set by the first `finishOnce` call and cleared again by `startScan`, so persisting and
     * notifying happen once per scan.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    public final AtomicBoolean finished = new AtomicBoolean(false);

    public Set packageNames;

    public final Context context;
    public final boolean enabled;
    public final boolean includeData;
    public final long minimumSize;
    public final ScanHandler callbackHandler;
    public final ScanListener listener;
    public final boolean useNewSizes;
    public final PackageManager packageManager;
    public final StatsBundle cacheList;
    /**
     * Running totals kept per scan and handed to `notifyLargeCache` by `finishOnce`.
     */
    public int pendingCount;
    public long cacheBytes;
    public long dataBytes;
    public long totalBytes;
    public long appBytes;
    public long codeBytes;
    public long externalBytes;
    public final boolean externalEmulated;

    public CacheScanTask(Context context, boolean isEnabled, ScanListener listener) {
        super();
        this.context = context.getApplicationContext();
        this.packageManager = this.context.getPackageManager();
        this.listener = listener;
        String filterKey = PrefsWnd.componentExtraKey;
        File storageDir = StorageDirs.storageDir;
        int filterMode = 0;
        try {
            // `isExternalStorageEmulated` can throw on some devices; any failure is treated as not
            // emulated.
            filterMode = Environment.isExternalStorageEmulated() ? 1 : 0;
        } catch (Throwable t) {
        }
        this.externalEmulated = filterMode != 0;
        this.callbackHandler = new ScanHandler(this);
        this.enabled = isEnabled;
        this.cacheList = new StatsBundle(null);
        String settingKey = PrefsWnd.componentExtraKey;
        this.useNewSizes = SettingsHelper.isIgnoreTinyCache2();
        this.includeData = true;
        // A threshold of zero or less turns off both collection in `addPackageStats` and the
        // notification.
        this.minimumSize = SettingsHelper.getLargeCacheSize();
    }

    /**
     * Rebuilds results from the store, using only keys that start with "p_" and stripping that
     * prefix. For example "p_com.example" with size 5000 becomes an entry for "com.example". Sizes
     * of zero or less are skipped, and when `excludeIgnored` is true, packages in
     * `IgnoredAppsRegistry` are dropped.
     */
    public static StatsBundle collectLargeCache(boolean excludeIgnored) {
        StatsBundle result = new StatsBundle(null);
        MultiTypeHolder holder = StorageRegistry.instance;
        KeyValueStore store = holder.getOrCreateEntry("LargeCache");
        Collection keys = Collections.unmodifiableCollection(store.getAllKeys(true));

        for (Iterator it = keys.iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            if (key.startsWith("p_")) {
                String packageName = key.substring(2);
                if (!excludeIgnored || !IgnoredAppsRegistry.isIgnored(packageName)) {
                    long dataSize = store.getLong(key);
                    if (dataSize > 0L) {
                        result.put(dataSize, packageName);
                    }
                }
            }
        }
        return result;
    }

    /**
     * A null or empty filter means a full scan that starts from an empty list. Otherwise the
     * filter must be a `PackageFilter`: the stored results are reloaded and the filtered packages
     * are removed, so only their entries are replaced by the new scan. Returns false without
     * changing anything if a scan is already running.
     */
    public boolean startScan(Set packageFilter) {
        boolean clearMode = true;
        if (packageFilter != null && ((PackageFilter) packageFilter).size != 0) {
            clearMode = false;
        }
        // Checked before clearing so that a running scan's list is not wiped.
        if (scanning) {
            return false;
        }
        cacheList.clear();
        if (!clearMode) {
            // keep the stored results, minus the packages that are scanned again
            cacheList.addAll(collectLargeCache(false));
            StatsBundle bundle = cacheList;
            PackageFilter filter = (PackageFilter) packageFilter;
            PackageFilterIterator filterIterator = new PackageFilterIterator(filter);
            while (filterIterator.hasNext()) {
                bundle.remove(filterIterator.next());
            }
        }
        if (scanning) {
            return false;
        }
        // Resets the once-only flags and the handler's counters before the background work begins,
        // so results from an earlier scan cannot trigger this scan's finish.
        scanning = true;
        running.set(false);
        finished.set(false);
        callbackHandler.resetFlag = false;
        callbackHandler.resetCount = 0;
        BackgroundRunner.runInBackground(new ScanRunnable(this, (PackageFilter) packageFilter));
        return true;
    }

    /**
     * `compareAndSet` lets only one caller through even when several threads report completion at
     * the same time.
     */
    public final void finishOnce() {
        if (running.compareAndSet(false, true)) {
            notifyLargeCache(cacheBytes, dataBytes, totalBytes, appBytes, codeBytes, externalBytes);
        }
    }

    public void notifyLargeCache(long sumCacheSize,
                                 long sumDataSize,
                                 long sumTotalSize,
                                 long sumAppSize,
                                 long sumCodeSize,
                                 long sumExternalSize) {
        MultiTypeHolder holder = StorageRegistry.instance;
        KeyValueStore store = holder.getOrCreateEntry("LargeCache");
        // `editor.clear()` wipes the whole store, so the last notification time is read first and
        // written back to keep the one-hour throttle working. "ut" records when the results were
        // last updated.
        long lastNotifyTime = store.getLong("nt");
        StatsEditor editor = new StatsEditor(store);
        editor.clear();
        editor.putLong(System.currentTimeMillis(), "ut");
        editor.putLong(lastNotifyTime, "nt");
        StringBuilder debugBuffer = new StringBuilder();
        StatsWriter sizeWriter = new StatsWriter(debugBuffer, editor);
        cacheList.writeTo(sizeWriter);
        editor.commit(true);

        // Results are saved above whatever happens here; the notification path runs only when the
        // threshold is positive and the task was created enabled.
        if (minimumSize > 0L && enabled) {
            KeyValueStore store2 = holder.getOrCreateEntry("LargeCache");
            long lastNotification = store2.getLong("nt");
            long currentTime = System.currentTimeMillis();
            String settingKey = PrefsWnd.componentExtraKey;
            if (lastNotification < currentTime - 3600000L) {  // one hour
                // Reads back what was just committed, minus ignored apps, so the count and total
                // reflect the saved results.
                StatsBundle cacheList = collectLargeCache(true);
                int packageCount = cacheList.count;
                if (packageCount > 0) {
                    long totalSize = SizeMath.sumOf(cacheList);
                    StatsEditor editor2 = new StatsEditor(store2);
                    // The time is stamped before checking whether notifications are allowed, so
                    // the hourly throttle advances even when nothing is shown.
                    editor2.putLong(currentTime, "nt");
                    editor2.commit(true);

                    String callerKey = LargeCacheWnd.EXTRA_CALLER_COMPONENT;
                    Context ctx = this.context;
                    if (ApiCompat.notificationsEnabled(ctx) && PrefsWnd.isNotyLargeCacheEnabled()) {
                        String settingKey2 = PrefsWnd.componentExtraKey;
                        Object[] fmtArgs = new Object[2];
                        long threshold = SettingsHelper.getLargeCacheSize();
                        LogFacade.isAllowed(ctx, "show large cache noty");
                        NotificationManager notimgr =
                                (NotificationManager) ctx.getSystemService("notification");
                        // The threshold is formatted for the title and the summed size for the
                        // body. The title takes the package count and the threshold as its two
                        // format arguments.
                        String largeCacheSize = AppUtils4.formatByteSize(0, threshold, false);
                        Intent intent = LargeCacheWnd.createIntent(ctx);
                        PendingIntent pi =
                                DelegateBase.getActivity(ctx, intent, 0);
                        try {
                            fmtArgs[0] = packageCount;
                            fmtArgs[1] = largeCacheSize;
                            String titleText = ctx.getString(2131886797, fmtArgs);
                            String sizeText = ctx.getString(2131886800,
                                    new Object[]{AppUtils4
                                            .formatByteSize(2, totalSize, false)});
                            String channelId = ChannelSetup.ensureChannel(ctx, "large_cache");
                            NotificationBuilder builder =
                                    new NotificationBuilder(ctx, channelId);
                            Notification n = builder.notification;
                            builder.channel = ChannelUtil.getChannelName(ctx);
                            n.icon = 2131231044;
                            builder.number = packageCount;
                            builder.setFlag(16);
                            builder.setFlag(8);
                            builder.contentText =
                                    NotificationBuilder.formatText(sizeText);
                            builder.title = NotificationBuilder.formatText(titleText);
                            builder.contentIntent = pi;
                            n.when = System.currentTimeMillis();
                            // The fixed id 104 means a new notification replaces the previous
                            // large-cache notification rather than adding another.
                            notimgr.notify(104, builder.build());
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
            }
        }
    }

    /**
     * Per-package hook that does nothing here; subclasses may override it.
     */
    public void onScanPackage(String packageName) {
    }

    /**
     * Chooses either the older or the newer pair of sizes according to `useNewSizes`. Because
     * `includeData` is set true in the constructor, the total is cache plus data.
     * `effectiveCacheSize` is reused to hold the data size. For example, with old sizes, cache 30
     * MB and data 80 MB give 110 MB, which is listed if the threshold is 100 MB.
     */
    public void addPackageStats(String packageName,
                                PackageStats stats,
                                long cacheSize,
                                long dataSize,
                                long newCacheSize,
                                long newDataSize) {
        // Skipped when collection is disabled or the name is empty, so such calls never create
        // entries.
        if (minimumSize <= 0L || TextUtils.isEmpty(packageName)) {
            return;
        }
        long effectiveCacheSize;
        if (useNewSizes) {
            effectiveCacheSize = newCacheSize;
        } else {
            effectiveCacheSize = cacheSize;
        }
        long totalSize = effectiveCacheSize;
        if (includeData) {
            effectiveCacheSize = dataSize;
            if (useNewSizes) {
                effectiveCacheSize = newDataSize;
            }
            totalSize += effectiveCacheSize;
        }
        if (totalSize >= minimumSize) {
            cacheList.put(totalSize, packageName);
        }
    }
}
