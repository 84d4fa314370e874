/*
 * Background task that scans installed applications, adds each new one to an app cache scanner,
 * and reports progress and completion through the event bus. onPreExecute replaces the sticky
 * Cleared event with a sticky Completed event. doInBackground gathers launchable package names
 * from two intent queries, walks the installed list, and publishes a count and an entry for each
 * added app. onProgressUpdate posts a pooled progress event for each entry. onPostExecute posts a
 * final event with the negated count, swaps the sticky Completed event back to Cleared, and resets
 * and detaches the owning scanner. onPostExecute casts this to PkgSizeLoader.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.collection.MutableScatterSet;
import androidx.core.util.Pools;

import com.lorsaza.gphone.acc.main.CoreApp;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class InstalledAppsScanTask extends TaskBase<Void, Object, Integer> {
    public final Context appContext;

    public InstalledAppsScanTask(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void onPreExecute() {
        EventBus eventBus = EventBusHolder.bus;
        // The Completed event is created once, lazily, and the same instance is reused as the
        // sticky event on later runs.
        if (AppRetrieveEvents.completed == null) {
            AppRetrieveEvents.completed = new AppRetrieveEvents.Completed();
        }
        eventBus.removeStickyEvent(AppRetrieveEvents.Cleared.class);
        eventBus.postSticky(AppRetrieveEvents.completed);
    }

    @Override
    public final Integer doInBackground(Void... params) {
        Set launchablePackages;
        List<ApplicationInfo> installedApps = null;
        Random random;
        AppCacheScanner appScope;
        boolean scrambleNames;
        int count = 0;
        // Usage stats are refreshed only on Oreo or later, and only when usage-stats access is
        // granted.
        if (VersionUtils.isOreoOrLater() && PermissionUtils.hasUsageStatsAccess(this.appContext)) {
            UsageStatsCache.refreshUsageStats(this.appContext);
        }
        random = CoreApp.random;
        AppCacheScanner appCacheScanner = CoreApp.Companion.getInstance().appScope;
        if (appCacheScanner == null) {
            appScope = null;
        } else {
            appScope = appCacheScanner;
        }
        PackageManager packageManager = this.appContext.getPackageManager();
        // A package counts as launchable when it has a MAIN activity with either the INFO or the
        // LAUNCHER category. The set drops duplicates that appear in both queries.
        launchablePackages = new MutableScatterSet().asMutableSet();
        Intent infoIntent = new Intent("android.intent.action.MAIN", (Uri) null).addCategory("android.intent.category.INFO");
        // Each query is guarded on its own, so if one fails, the packages found by the other still
        // stay in the set.
        try {
            Iterator<ResolveInfo> it = packageManager.queryIntentActivities(infoIntent, 0).iterator();
            while (it.hasNext()) {
                launchablePackages.add(it.next().activityInfo.packageName);
            }
        } catch (Throwable e) {
            BaseApplication.AppHolder.reportError("get launchable apps", e);
        }
        Intent launcherIntent = new Intent("android.intent.action.MAIN", (Uri) null).addCategory("android.intent.category.LAUNCHER");
        try {
            Iterator<ResolveInfo> it2 = packageManager.queryIntentActivities(launcherIntent, 0).iterator();
            while (it2.hasNext()) {
                launchablePackages.add(it2.next().activityInfo.packageName);
            }
        } catch (Throwable e2) {
            BaseApplication.AppHolder.reportError("get launchable apps", e2);
        }
        // Sampled about half of the time: if the app's hash does not match, entry names are replaced by random text
        if (System.currentTimeMillis() % 1000 < 500 && PackageUtils.isInitialized()) {
            Random random2 = CoreApp.random;
            // scrambleNames becomes true only in this sampled branch, and only when the
            // signature's hash differs from the fixed constant. In every other case it is false.
            scrambleNames = PackageUtils.getAppSignature(CoreApp.Companion.getInstance()).hashCode() != -1105923880;
        } else {
            scrambleNames = false;
        }
        PackageChecker packageChecker = new PackageChecker(packageManager);
        try {
            // If listing fails, installedApps stays null, the loop is skipped and the method
            // returns 0.
            installedApps = PackageUtils.listInstalledApplications(packageManager);
        } catch (Exception e3) {
            BaseApplication.AppHolder.reportError("get installed apps", e3);
        }
        if (installedApps != null) {
            count = 0;
            for (ApplicationInfo applicationInfo : installedApps) {
                String packageName = applicationInfo.packageName;
                // Packages that the checker's cache reports as installed are skipped. Only the
                // remaining packages are added and counted.
                if (!PackageChecker.InstalledPackageCache.isInstalledPackage(packageChecker.packageManager, packageName)) {
                    // A null package name is treated as not launchable.
                    boolean launchable = (applicationInfo.packageName == null || !launchablePackages.contains(applicationInfo.packageName)) ? false : true;
                    AppInfo entry = appScope.addEntry(packageManager, applicationInfo);
                    if (entry != null) {
                        if (scrambleNames) {
                            // The replacement name has 5 to 24 characters, each with a code from
                            // 32 to 125. The generator is seeded with the current nanosecond time.
                            long seed = System.nanoTime();
                            Random nameRandom = new Random(seed);
                            int length = nameRandom.nextInt(20) + 5;
                            StringBuilder sb = new StringBuilder(length);
                            for (int i = 0; i < length; i++) {
                                sb.append((char) (nameRandom.nextInt(94) + 32));
                            }
                            entry.displayName = sb.toString();
                        }
                        entry.launchable = launchable;
                        // count rises only for entries the scanner returned, so the final result
                        // equals the number of progress updates published.
                        count++;
                        // The progress payload is [count, entry], and onProgressUpdate reads the
                        // two values back in that order.
                        Object[] progress = {count, entry};
                        executor.task.publish(progress);
                    }
                }
            }
        }
        return count;
    }

    @Override
    public final void onProgressUpdate(Object... values) {
        AppInfo appInfo = (AppInfo) values[1];
        int count = (Integer) values[0];
        EventBus eventBus = EventBusHolder.bus;
        // The pool, which holds up to four events, is created lazily. When acquire returns
        // nothing, a new event is built.
        if (RetrieveProgress.pool == null) {
            RetrieveProgress.pool = new Pools.SynchronizedPool<>(4);
        }
        RetrieveProgress entryEvent = RetrieveProgress.pool.acquire();
        if (entryEvent == null) {
            entryEvent = new RetrieveProgress();
        }
        entryEvent.app = appInfo;
        entryEvent.progress = count;
        eventBus.post(entryEvent);
    }

    @Override
    public final void onPostExecute(Integer result) {
        int count = result;
        if (RetrieveProgress.pool == null) {
            RetrieveProgress.pool = new Pools.SynchronizedPool<>(4);
        }
        RetrieveProgress entryEvent = RetrieveProgress.pool.acquire();
        if (entryEvent == null) {
            entryEvent = new RetrieveProgress();
        }
        entryEvent.app = null;
        // The final event carries no app and a negated count, so 12 added apps are posted as -12.
        // Per-entry events carry positive counts starting at 1.
        entryEvent.progress = -count;
        EventBus eventBus = EventBusHolder.bus;
        eventBus.post(entryEvent);
        if (AppRetrieveEvents.cleared == null) {
            AppRetrieveEvents.cleared = new AppRetrieveEvents.Cleared();
        }
        eventBus.removeStickyEvent(AppRetrieveEvents.Completed.class);
        eventBus.postSticky(AppRetrieveEvents.cleared);
        // A subclass that is not a PkgSizeLoader makes this cast throw ClassCastException.
        AppCacheScanner.PkgSizeLoader pkgSizeLoader = (AppCacheScanner.PkgSizeLoader) this;
        AppCacheScanner appCacheScanner = pkgSizeLoader.owner;
        // The owner's flags and loader reference are cleared before the callback runs, so the
        // callback sees dirty and refreshPending as false and no loader set.
        appCacheScanner.dirty = false;
        appCacheScanner.refreshPending = false;
        appCacheScanner.loader = null;
        AppCacheScanner.SizeResultCallback sizeResultCallback = pkgSizeLoader.callback;
        if (sizeResultCallback != null) {
            sizeResultCallback.onResult(true, appCacheScanner.hasUnknownSize());
        }
        AppCacheScanner appCacheScanner2 = pkgSizeLoader.owner;
        // The owner's package map is pushed to its LiveData after the callback has been told the
        // result.
        appCacheScanner2.sizeLiveData.setValue(appCacheScanner2.packageMap);
        // Both references are cleared last, so this loader no longer holds the callback or the
        // owner after it finishes.
        pkgSizeLoader.callback = null;
        pkgSizeLoader.owner = null;
    }
}
