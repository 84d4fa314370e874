/*
 * Runs as a dispatcher job that reads the installed version code, falls back to an older int key
 * when the long key holds 0, and on any mismatch rewrites the stored value before re-running
 * analytics setup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Compares the app's version code (PackageInfoCompat.getLongVersionCode) with the one saved in "_Analytics" and
 * re-initializes analytics when they differ.
 */
public final class AppVersionCheckTask extends MainThreadDispatcher.Job {
    @Override
    public final void onHide() {
        Context context = BaseApplication.AppHolder.getInstance();
        PackageInfo packageInfo = PackageUtils.getPackageInfoOrNull(PackageUtils.packageManagerOf(context), context.getPackageName(), PackageUtils.matchArchivedFlags);
        // A missing package info gives 0, so nothing is updated when the stored value is also 0.
        long versionCode = packageInfo != null ? PackageInfoCompat.getLongVersionCode(packageInfo) : 0;
        PrefsStore analyticsStore = CacheRegistry.Holder.INSTANCE.getStore("_Analytics");
        long lastVersion = analyticsStore.getLong("lvc2");
        // A stored long of 0 is treated as unset, so the older int entry is read instead.
        if(lastVersion == 0) {
            lastVersion = (long)analyticsStore.getInt(0, "lvc");
        }

        if(lastVersion != versionCode) {
            PrefsStore.Editor editor = analyticsStore.new Editor();
            editor.putLong(versionCode, "lvc2");
            // Removing the int key leaves the long key as the only stored version.
            editor.removeKey("lvc");
            editor.apply(true);
            PackageUtils.getBuildTag(context);
            Analytics.initForContext(context);
        }
    }
}
