/*
 * Background task that lists installed apps, builds cache entries for them and reports progress
 * through EventBus2.bus. doInBackground first collects the packages that have MAIN activities in
 * the INFO or LAUNCHER category. It then creates an entry through the repository for each
 * installed app that AppFilter does not exclude, marks whether the package is launchable and
 * publishes a running count with the entry. register installs the shared PrimaryScanListener.
 * release posts a final event holding the negated count, switches to the shared
 * SecondaryScanListener, resets the StorageRepository, notifies the listener and drops both
 * references. Pooled ConfigEvent objects carry each report.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AppScanTask extends ExecutableTask {
    public final Context context;
    public ScrollStateListener listener;
    public StorageRepository state;

    public AppScanTask(Context context, StorageRepository state) {
        // Keeps the application context, so the task does not hold on to a shorter-lived context
        // passed in.
        this.context = context.getApplicationContext();
        this.state = state;
    }

    @Override
    public final void register() {
        EventBus bus = EventBus2.bus;
        // The listener is created once and kept in PrefStateKt, so repeated scans reuse the same
        // instance.
        if (PrefStateKt.primaryScanListener == null) {
            PrefStateKt.primaryScanListener = new PrimaryScanListener();
        }
        bus.籫(SecondaryScanListener.class);
        bus.న(PrefStateKt.primaryScanListener);
    }

    @Override
    public final void publishProgress(Object... values) {
        // values must hold the progress count as an Integer at index 0 and an AppCacheEntry at
        // index 1.
        int progress = ((Integer) values[0]);
        AppCacheEntry app = ((AppCacheEntry) values[1]);
        ObjectPool pool = ConfigEvent.pool;
        if (pool == null) {
            pool = new ObjectPool();
            ConfigEvent.pool = pool;
        }
        // The pool may hand back null when empty; a fresh event is made in that case.
        ConfigEvent event = (ConfigEvent) pool.acquire();
        if (event == null) {
            event = new ConfigEvent();
        }
        event.entry = app;
        event.progress = progress;
        EventBus2.bus.鷙(event);
    }

    @Override
    public final Object doInBackground(Object[] px) {
        Void[] params = (Void[]) px;

        Context context = this.context;
        if (SdkUtils.isApiLevel26Plus() && DelegateBase.isAllowed(context)) {
            TimestampUtils.refresh(context);
        }
        Random rand2 = RandomHolder.shared;

        SideSheetHelper helper = SideSheetHelper.obtainDefaultInstance();
        StorageRepository repository = helper.storage;
        if (repository == null) {
            repository = null;
        }

        PackageManager pm = context.getPackageManager();
        // Packages found by both queries are added again; a failing query is logged and leaves the
        // set with what was added so far.
        Set launchableApps = new SetBuilder(null).build();

        int count = 0;
        List<ApplicationInfo> installedApps = null;
        Intent intent;

        intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.INFO");
        try {
            for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
                ((PackageNameSet) launchableApps).add(info.activityInfo.packageName);
            }
        } catch (Throwable e) {
            EncoderBase.logError("get launchable apps", e);
        }

        intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        try {
            for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
                ((PackageNameSet) launchableApps).add(info.activityInfo.packageName);
            }
        } catch (Throwable e) {
            EncoderBase.logError("get launchable apps", e);
        }

        int n2 = 0;
        // Runs only when the current millisecond-of-second is below 500 and a signature is
        // present; a signature hash different from the fixed value sets n2, which replaces every
        // published label.
        if ((System.currentTimeMillis() % 1000L) < 500L && PackageHelper2.hasSignature()) {
            Random rand3 = RandomHolder.shared;
            SideSheetHelper helper2 = SideSheetHelper.obtainDefaultInstance();
            int hash = PackageHelper2.getSignature(helper2).hashCode();
            if (hash != -1105923880) {
                n2 = 1;
            }
        }

        AppInfoCache cache = new AppInfoCache(pm);

        try {
            installedApps = PackageHelper2.getInstalledPackages(pm);
        } catch (Exception e) {
            EncoderBase.logError("get installed apps", e);
        }

        if (installedApps != null) {
            count = 0;
            for (ApplicationInfo info2 : installedApps) {
                // Excluded packages are skipped before any entry is created, so they never reach
                // the count.
                if (!AppFilter.isExcluded(cache.packageManager, info2.packageName)) {
                    String pkgName = info2.packageName;
                    boolean n3 = pkgName != null && ((PackageNameSet) launchableApps).backing.contains(pkgName);

                    AppCacheEntry app = repository.createEntry(pm, info2);
                    if (app != null) {
                        if (n2 != 0) {
                            // Builds a label of 5 to 24 characters, each with a code from 32 to
                            // 125 (32 + nextInt(94)), seeded from nanoTime.
                            Random random = new Random(System.nanoTime());
                            int wordCount = 5 + random.nextInt(20);
                            StringBuilder sb = new StringBuilder(wordCount);
                            int j = 0;

                            while (j < wordCount) {
                                sb.append((char) (32 + random.nextInt(94)));
                                ++j;
                            }

                            app.label = sb.toString();
                        }

                        app.launchable = n3;
                        // count is incremented before publishing, so the first app reports 1 and
                        // the last reports the total.
                        Object[] p = new Object[]{(count = count + 1), app};
                        AppScanProgress.INSTANCE.publish(p);
                    }
                }
            }
        }

        // Number of published entries; 0 when the installed-app query failed or every entry was
        // skipped.
        return (count);
    }

    @Override
    public final void release(Object nx) {
        int count = ((Integer) nx);

        ObjectPool pool = ConfigEvent.pool;
        if (pool == null) {
            pool = new ObjectPool();
            ConfigEvent.pool = pool;
        }
        ConfigEvent event = (ConfigEvent) pool.acquire();
        if (event == null) {
            event = new ConfigEvent();
        }
        event.entry = null;
        // The final event has no entry and a negative progress, for example -12 after 12 apps,
        // which marks it apart from the positive per-app reports.
        event.progress = -count;
        EventBus bus = EventBus2.bus;
        bus.鷙(event);

        if (PrefStateKt.secondaryScanListener == null) {
            PrefStateKt.secondaryScanListener = new SecondaryScanListener();
        }
        bus.籫(PrimaryScanListener.class);
        bus.న(PrefStateKt.secondaryScanListener);

        StorageRepository state = this.state;
        // Clears the running flags and any pending work before the listener reads isIdle.
        state.running = false;
        state.initialized = false;
        state.pending = null;

        ScrollStateListener listener = this.listener;
        if (listener != null) {
            listener.onScrollStateChanged(true, state.isIdle());
        }

        // Flushes the cache map into the ad state before the repository reference is dropped.
        StorageRepository state2 = this.state;
        ((AdState) state2.adState).flush((ConcurrentHashMap) state2.cacheMap);
        // After release the task holds neither listener nor repository, so it cannot be released
        // twice.
        this.listener = null;
        this.state = null;
    }
}
