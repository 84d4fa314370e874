/*
 * Holds a snapshot of one installed package: system and user flags, version, install times, a
 * display label, the installer's label and its storage sizes. The size fields start at -1 to mean
 * unknown and are filled in elsewhere. The getters count any value of zero or less as nothing and
 * can add the external parts. getCacheSize can also leave out cache amounts of 100 KB or less, or
 * amounts that UnclearableCache reports as near its stored value. Labels come from a LabelCache
 * shared by the whole process and keyed by package name.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

import com.lorsaza.gphone.acc.main.CoreApp;

import org.jetbrains.annotations.NotNull;

public final class AppInfo {
    public final long versionCode;
    public final long firstInstallTime;
    public String displayName;
    public final boolean isUserApp;
    public final boolean isSystemApp;
    public final long lastUpdateTime;
    public final String packageName;
    public final String versionName;

    public final String installerName;
    public long cacheSize;
    public long dataSize;
    public long codeSize;

    public long externalCacheSize;
    public long externalDataSize;
    public long externalCodeSize;

    public boolean launchable;
    public Long lastSize = null;

    /**
     * Example: codeSize -1 and externalCodeSize 2048 with includeExternal set gives 0 + 2048 =
     * 2048.
     */
    public final long getCodeSize(final boolean includeExternal) {
        long result = codeSize;
        if (result <= 0) {
            result = 0;
        }
        if (includeExternal && externalCodeSize > 0) {
            result += externalCodeSize;
        }
        return result;
    }

    public final long getDataSize(final boolean includeExternal) {
        long result = dataSize;
        if (result <= 0) {
            result = 0;
        }
        if (includeExternal && externalDataSize > 0) {
            result += externalDataSize;
        }
        return result;
    }

    /**
     * With skipNearLimit set, an internal cache of 102400 bytes or less, or one near the first
     * cached value, counts as 0, and the external cache is checked the same way against the second
     * value. Example: cacheSize 50000 gives 0, while 500000 stays unless isNearLimit is true.
     */
    public final long getCacheSize(final boolean includeExternal, final boolean skipNearLimit) {
        var cachedSize = UnclearableCache.getCachedSizes(packageName);
        long result = cacheSize;
        if (result > 0) {
            if (skipNearLimit) {
                if (result <= 102400L ||
                        (cachedSize != null && UnclearableCache.isNearLimit(result, (Long) cachedSize.first))) {
                    result = 0;
                }
            }
        }
        else {
            result = 0;
        }
        if (!includeExternal || externalCacheSize <= 0) {
            return result;
        }
        if (!skipNearLimit) {
            return result + externalCacheSize;
        }
        long ex = externalCacheSize;
        if (ex <= 102400L ||
                (cachedSize != null && UnclearableCache.isNearLimit(ex, (Long) cachedSize.second))) {
            return result;
        }
        return result + externalCacheSize;
    }

    /**
     * -1 marks a size as unknown; each getter skips values of zero or less.
     */
    public final void clearSizes() {
        codeSize = cacheSize = dataSize = externalCodeSize =
                externalDataSize = externalCacheSize = -1;
    }

    /**
     * Example: cache -1, data 300, code 700 and external cache 100 give 1000 without external
     * parts and 1100 with them.
     */
    public final long getTotalSize(final boolean includeExternal) {
        long result;
        if (cacheSize > 0) {
            result = cacheSize;
        }
        else {
            result = 0;
        }
        if (dataSize > 0) {
            result += dataSize;
        }
        if (codeSize > 0) {
            result += codeSize;
        }
        if (includeExternal) {
            if (externalCodeSize > 0) {
                result += externalCodeSize;
            }
            if (externalDataSize > 0) {
                result += externalDataSize;
            }
            if (externalCacheSize > 0) {
                result += externalCacheSize;
            }
        }
        return result;
    }

    public AppInfo(final PackageManager pm, final ApplicationInfo appInfo) {
        clearSizes();
        packageName = appInfo != null ? appInfo.packageName : "noname";
        clearSizes();
        // An updated system app sets both isUserApp and isSystemApp; a null appInfo leaves both
        // false and uses the package name "noname".
        isUserApp = appInfo != null &&
            ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ||
            (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
        isSystemApp = appInfo != null &&
            (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        launchable = pm.getLaunchIntentForPackage(packageName) != null;
        var ctx = CoreApp.Companion.getInstance();
        displayName = decorateLabel(
                loadLabel(ctx, pm, appInfo, packageName),
                isUserApp, isSystemApp);
        var info = PackageUtils.getPackageInfoOrNull(pm, packageName, 0L);
        if (info != null) {
            lastUpdateTime = info.lastUpdateTime;
            firstInstallTime = info.firstInstallTime;
            // versionName is "" when the package info has no name and null when the package info
            // is missing.
            versionName = info.versionName != null ? info.versionName : "";
            versionCode = PackageInfoCompat.getLongVersionCode(info);
        }
        else {
            lastUpdateTime = firstInstallTime = 0;
            versionName = null;
            versionCode = 0;
        }
        String name = "";
        try {
            // An empty installer name counts as none, and any exception leaves installerName as
            // "".
            String installer = pm.getInstallerPackageName(packageName);
            if (TextUtils.isEmpty(installer)) {
                installer = null;
            }
            if (installer != null) {
                name = loadLabel(ctx, pm, PackageUtils.getApplicationInfoOrNull(pm, installer, 0L), installer);
            }
        }
        catch (final Exception ignore) { }
        installerName = name;
    }

    /**
     * Creates the shared LabelCache once with double-checked locking. On a cache miss it uses the
     * app's label, or the package name when appInfo is null or loading throws, or a string
     * resource when the result is empty, and stores what it chose.
     */
    public static String loadLabel(final Context ctx, final PackageManager pm,
                                   final ApplicationInfo appInfo, final String pkgName) {
        if (LabelCache.instance == null) {
            synchronized (LabelCache.class) {
                if (LabelCache.instance == null) {
                    LabelCache.instance = new LabelCache(ctx.getApplicationContext());
                }
            }
        }
        var cache = LabelCache.instance;
        String result = cache.get(pkgName);
        if (result == null) {
            String s = pkgName;
            try {
                if (appInfo != null) {
                    s = appInfo.loadLabel(pm).toString();
                }
            }
            catch (final Throwable t) {
                s = pkgName;
            }
            if (TextUtils.isEmpty(s)) {
                s = ctx.getString(R.string.cache_cleaner);
            }
            cache.put(pkgName, s);
            result = s;
        }
        return result;
    }

    /**
     * Example: a system app that has no update gives "Name*", an updated system app gives "Name#",
     * and a plain user app stays "Name".
     */
    public static @NotNull String decorateLabel(@NotNull String s, boolean isUserApp, boolean isSystemApp) {
        if (!isUserApp) {
            return ResourceCloser.concat(s, "*");
        }
        if (isSystemApp) {
            return ResourceCloser.concat(s, "#");
        }
        return s;
    }
}
