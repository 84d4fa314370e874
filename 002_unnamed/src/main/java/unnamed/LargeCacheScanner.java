/*
 * Finds packages whose cache size reaches a threshold, keeps them in pkgSizes, saves them to the
 * "LargeCache" store and may post a notification. startScan fills pkgSizes from stored sizes,
 * minus the packages about to be rescanned, then starts a CacheSizeTask in the background.
 * addPackageSize feeds results back into pkgSizes, and runReport writes them out once per scan.
 * The flags scanned and started, with the observer counters, coordinate these steps. The stored
 * keys are "p_" plus a package name, along with the timestamps "ut" and "nt".
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LargeCacheScanner {
    public final Context context;
    public final boolean enabled;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final PackageSizeMap pkgSizes;
    public final PackageManager packageManager;
    public final boolean emulatedStorage;
    public final boolean notifyEnabled;
    /**
     * runReport sets this so that a report is written only once per scan; startScan clears it.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final CacheSizeObserver observer;
    public final boolean supportsStats;
    public final CacheOptions listener;
    /**
     * Minimum combined size for a package to be recorded, read from CachePrefs at construction. A
     * value of zero or less turns off both recording and notification.
     */
    public final long threshold;
    /**
     * Once true, startScan returns without launching another scan; no code here sets it back to
     * false.
     */
    public boolean scanned;
    public long totalSize;
    public Set pendingPackages;
    public long dataSize;
    public long codeSize;
    public long cacheBytes;
    public long externalSize;
    public int itemCount;
    public long cacheSize;

    /**
     * Keeps the application context, not the context passed in. If the emulated-storage check
     * throws anything, the value counts as false. threshold and supportsStats are read only once
     * here, so later preference changes need a new scanner.
     */
    public LargeCacheScanner(Context context, boolean notifyEnabled, CacheOptions listener) {
        boolean emulated = false;
        CacheSizeObserver cso;
        this.context = context.getApplicationContext();
        this.packageManager = this.context.getPackageManager();
        this.listener = listener;
        String prefsTag = PrefsWnd.TAG;
        File storageDir = StoragePaths.externalDir;
        try {
            emulated = Environment.isExternalStorageEmulated();
        } catch (Throwable ignored) {
        }
        this.emulatedStorage = emulated;
        cso = new CacheSizeObserver(this);
        this.observer = cso;
        this.notifyEnabled = notifyEnabled;
        this.pkgSizes = new PackageSizeMap(null);
        String prefsTagAgain = PrefsWnd.TAG;
        this.supportsStats = CachePrefs.supportsStats();
        this.enabled = true;
        this.threshold = CachePrefs.getLargeCacheSize();
    }

    // stored sizes are kept under "p_" + package name
    public static PackageSizeMap loadPackageSizes(boolean excludeFiltered) {
        // Builds a map from every stored "p_" key, skipping non-positive values and, when
        // excludeFiltered is true, packages that AppFilter excludes. For example, key "p_com.x"
        // holding 5000 gives the entry com.x -> 5000, while "ut" fails the prefix test.
        PackageSizeMap sizes;
        sizes = new PackageSizeMap(null);

        AppsDb appCache;
        appCache = ConstantsHolder4.DEFAULT_INSTANCE.getCache("LargeCache");

        Iterator keys = Collections.unmodifiableCollection(appCache.getKeys(true)).iterator();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!key.startsWith("p_")) {
                continue;
            }

            // substring(2) removes exactly the two-character prefix.
            String pkgName = key.substring(2);

            if (excludeFiltered && AppFilter.isExcluded(pkgName)) {
                continue;
            }

            long size = appCache.getLong(key);
            if (size <= 0L) {
                continue;
            }

            sizes.insert(size, pkgName);
        }

        return sizes;
    }

    /**
     * Subclass hook; it is empty here.
     */
    public void onPackageScanned(String packageName) {
    }

    public final void runReport() {
        // compareAndSet ensures that repeated or concurrent calls write only one report until
        // startScan clears started.
        if (this.started.compareAndSet(false, true)) {
            this.writeReport(this.codeSize, this.externalSize, this.cacheSize, this.cacheBytes, this.dataSize, this.totalSize);
        }
    }

    /**
     * With a null or empty pending set, pkgSizes is simply emptied. Otherwise it is refilled from
     * storage and the pending packages are removed, so their rescanned sizes take the place of the
     * old ones. While a scan is already launched, this returns false and leaves pkgSizes alone.
     */
    public boolean startScan(Set pendingPackages) {
        int noPending;
        // A non-null pendingPackages is cast to CompactSet, so any other Set type throws
        // ClassCastException.
        if (pendingPackages != null && ((CompactSet) pendingPackages).size != 0) {
            noPending = 0;
        } else {
            noPending = 1;
        }

        if (this.scanned) {
            return false;
        }
        this.pkgSizes.clear();
        if (noPending == 0) {
            // start from the stored sizes, without the packages about to be rescanned
            this.pkgSizes.putAll(LargeCacheScanner.loadPackageSizes(false));
            PackageSizeMap sizes = this.pkgSizes;
            CompactSet pending = (CompactSet) pendingPackages;
            CompactSetIterator iterator = new CompactSetIterator(pending);
            while (iterator.hasNext()) {
                sizes.remove(iterator.next());
            }
        }

        if (this.scanned) {
            return false;
        } else {
            this.scanned = true;
            // Clearing the flags and the observer counters before launching lets runReport and the
            // observer treat this as a new scan.
            this.started.set(false);
            this.finished.set(false);
            this.observer.scannedCount = 0;
            this.observer.finished = false;
            AsyncRunner.runAsync(new CacheSizeTask(this, (CompactSet) pendingPackages));
            return true;
        }
    }

    /**
     * Stores the current time under "ut", writes back the existing "nt" value, and writes each
     * pkgSizes entry through PreferencePutter. All of this is committed before the notification
     * check.
     */
    public void writeReport(long codeSize, long externalSize, long cacheSize, long cacheBytes, long dataSize, long totalSize) {
        String userTitle;
        AppsDb prefs = ConstantsHolder4.DEFAULT_INSTANCE.getCache("LargeCache");

        long lastNoty = prefs.getLong("nt");
        PreferenceEditor editor = new PreferenceEditor(prefs);
        editor.markDirty();
        editor.putLong(System.currentTimeMillis(), "ut");
        editor.putLong(lastNoty, "nt");
        StringBuilder sb = new StringBuilder();
        PreferencePutter forEach = new PreferencePutter(sb, editor);
        this.pkgSizes.forEach(forEach);
        editor.commitOrApply(true);
        if (this.threshold > 0L && this.notifyEnabled) {
            // notify at most once per hour
            prefs = ConstantsHolder4.DEFAULT_INSTANCE.getCache("LargeCache");
            // Reads "nt" again. A notification needs at least one stored package that AppFilter
            // does not exclude. "nt" is set to now before the launch and preference checks, so the
            // hour restarts even if nothing is shown.
            lastNoty = prefs.getLong("nt");
            long now = System.currentTimeMillis();
            String prefsTag = PrefsWnd.TAG;
            // For example, with the last notification at time t, now = t + 3,599,999 ms fails the
            // test, while now = t + 3,600,001 ms passes.
            if (lastNoty < now - 3600000L) {
                PackageSizeMap largeSizes = LargeCacheScanner.loadPackageSizes(true);
                int count = largeSizes.size;
                if (count > 0) {
                    long largeCacheTotal = ArrangementMeasure.sumValues(largeSizes);

                    editor = new PreferenceEditor(prefs);
                    editor.putLong(now, "nt");
                    editor.commitOrApply(true);

                    String wndTag = LargeCacheWnd.TAG;
                    Context ctx = this.context;

                    if (ActivityLauncher2.canLaunch(ctx) && PrefsWnd.isLargeCacheNotyEnabled()) {
                        String userMessage;
                        String prefsTagAgain = PrefsWnd.TAG;
                        long threshold = CachePrefs.getLargeCacheSize();
                        Logger6.d(ctx, "show large cache noty");
                        NotificationManager notiMgr = (NotificationManager) ctx.getSystemService("notification");
                        String thresholdText = CommonUtils.formatFileSize(0, threshold, false);
                        PendingIntent launchIntent = PendingIntents.getActivity(ctx, LargeCacheWnd.createIntent(ctx), 0);
                        // Any exception while building or posting the notification is swallowed,
                        // after "nt" has already been saved.
                        try {
                            userTitle = ctx.getString(2131886797, count, thresholdText);
                            userMessage = ctx.getString(2131886800, CommonUtils.formatFileSize(2, largeCacheTotal, false));
                            NotificationBuilder builder = new NotificationBuilder(ctx, ViewCompatHelper2.ensureCacheChannel(ctx, "large_cache"));
                            Notification nt = builder.notification;
                            builder.color = AppColors.getColor(ctx);
                            nt.icon = 2131231044;
                            builder.badgeCount = count;
                            builder.setFlag(16);
                            builder.setFlag(8);
                            builder.contentText = NotificationBuilder.wrapText(userMessage);
                            builder.contentTitle = NotificationBuilder.wrapText(userTitle);
                            builder.contentIntent = launchIntent;
                            nt.when = System.currentTimeMillis();
                            notiMgr.notify(104, builder.build());
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Records a package only when threshold > 0 and the name is not empty. The base is statsSize
     * when supportsStats is set, otherwise size, and enabled adds the matching external size. For
     * example, with threshold 100, supportsStats true, statsSize 60 and statsExternalSize 50, the
     * total is 110, which is at least 100, so the package is inserted.
     */
    public void addPackageSize(String packageName, PackageStats packageStats, long size, long externalSize, long statsSize, long statsExternalSize) {
        long threshold = this.threshold;
        if (threshold > 0L && !TextUtils.isEmpty(packageName)) {
            boolean useStats = this.supportsStats;
            if (useStats) {
                size = statsSize;
            }

            if (this.enabled) {
                size += useStats ? statsExternalSize : externalSize;
            }

            if (size >= threshold) {
                this.pkgSizes.insert(size, packageName);
            }
        }
    }
}
