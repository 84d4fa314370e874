/*
 * Builds a per-package snapshot of an installed app: its system status, a display label marked by
 * that status, version and install times, the installer's label, and six size fields. The
 * constructor reads what it can from PackageManager and falls back to defaults when a lookup fails
 * or returns null. Both the app label and the installer label go through getAppLabel, which serves
 * labels from a shared AppNamesCacheManager and writes new ones back to it. The size fields stay
 * at -1 from resetSizes until set, and every size getter treats a value of zero or below as
 * nothing to add.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Random;

public final class AppCacheInfo {
    public final String packageName;
    public String label;
    /**
     * True for a non-system app or for a system app that has been updated; false when appInfo is
     * null.
     */
    public final boolean isNotSystem;
    public final boolean isSystem;
    public boolean hasLaunchIntent;
    /**
     * Size fields hold -1 until assigned; the getters skip -1 and any other non-positive value.
     */
    public long internalSize;
    public long dataSize;
    public long codeSize;
    public long externalDataSize;
    public long externalCodeSize;
    public long cacheSize;
    public final long lastUpdateTime;
    public final long firstInstallTime;
    public final String versionName;
    public final long versionCode;
    public final String installerLabel;
    public Long uid = null;
    public byte sizeFlags;

    public AppCacheInfo(PackageManager pm, ApplicationInfo appInfo) {
        resetSizes();
        // A null appInfo gives the fixed name "noname", and the constructor's later lookups then
        // use that name.
        this.packageName = appInfo != null ? appInfo.packageName : "noname";
        resetSizes();
        
        boolean notSystem = false;
        boolean hasAppInfo = appInfo != null;
        if (hasAppInfo) {
            int flags = appInfo.flags;
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM and bit 128 is FLAG_UPDATED_SYSTEM_APP, so an
            // updated system app still counts as not system here.
            boolean isSystem = (flags & 1) != 0;
            notSystem = !isSystem || (flags & 128) != 0;
        }
        this.isNotSystem = notSystem;
        
        boolean hasSystemFlag = (appInfo != null) && ((appInfo.flags & 1) != 0);
        this.isSystem = hasSystemFlag;
        
        this.hasLaunchIntent = pm.getLaunchIntentForPackage(this.packageName) != null;
        
        Random random = AppBase.random;
        AppBase appBase = ServiceLocator.getAppBase();
        String label = getAppLabel(appBase, pm, appInfo, this.packageName);
        // The label goes through decorateName, so a system app carries a marker; for example, an
        // unmodified system app gets "*".
        this.label = AppCacheInfo.decorateName(label, this.isNotSystem, this.isSystem);
        
        String packageName = this.packageName;
        long flags = 0L;
        PackageInfo packageInfo = PackageUtils.getPackageInfoSafe(pm, packageName, flags);
        // When the package lookup yields nothing, both times and versionCode fall to 0 and
        // versionName to null; a found package with no versionName gets an empty string instead.
        if (packageInfo == null) {
            this.lastUpdateTime = 0L;
            this.firstInstallTime = 0L;
            this.versionName = null;
            this.versionCode = 0L;
        } else {
            this.lastUpdateTime = packageInfo.lastUpdateTime;
            this.firstInstallTime = packageInfo.firstInstallTime;
            String versionName = packageInfo.versionName;
            if (versionName == null) {
                versionName = "";
            }
            this.versionName = versionName;
            this.versionCode = PackageInfoUtils.getVersionCode(packageInfo);
        }
        
        String installerLabel = "";
        // Any failure while resolving the installer is swallowed and leaves installerLabel empty;
        // an empty installer name is treated the same as no installer.
        try {
            String installerPkg = pm.getInstallerPackageName(this.packageName);
            if (TextUtils.isEmpty(installerPkg)) {
                installerPkg = null;
            }
            if (installerPkg != null) {
                ApplicationInfo installerAppInfo = PackageUtils.getApplicationInfoSafe(pm, installerPkg, flags);
                Context context = appBase;
                PackageManager packageManager = pm;
                ApplicationInfo info = installerAppInfo;
                installerLabel = AppCacheInfo.getAppLabel(context, packageManager, info, installerPkg);
            }
        } catch (Exception e) {
        }
        this.installerLabel = installerLabel;
    }

    /**
     * Picks the marker from the two flags. When isNotSystem is false the marker is "*". When
     * isNotSystem and isSystemApp are both true, as for an updated system app, the marker is "#".
     * A plain user app returns name unchanged. The name and marker are passed to MathUtils.append.
     */
    public static String decorateName(String name, boolean isNotSystem, boolean isSystemApp) {
        String mark;
        if (!isNotSystem) {
            mark = "*";
        } else {
            if (!isSystemApp) {
                return name;
            }
            mark = "#";
        }
        return MathUtils.append(name, mark);
    }

    /**
     * Returns the label for packageName from the shared AppNamesCacheManager when one is stored.
     * Otherwise it loads the label from appInfo, falls back to packageName when appInfo is null or
     * loading throws, and uses a string resource when the result is empty. The new label is put
     * into the manager's editor, created on first use, and the manager is saved before returning.
     * Reads and writes both hold the manager's lock.
     */
    public static String getAppLabel(Context context, PackageManager pm, ApplicationInfo appInfo, String packageName) {
        // The manager is created lazily with double-checked locking on its class, and it gets the
        // application context rather than the context passed in.
        if (AppNamesCacheManager.instance == null) {
            synchronized (AppNamesCacheManager.class) {
                if (AppNamesCacheManager.instance == null) {
                    AppNamesCacheManager.instance = new AppNamesCacheManager(context.getApplicationContext());
                }
            }
        }
        AppNamesCacheManager manager = AppNamesCacheManager.instance;
        String cachedLabel;
        synchronized (manager) {
            cachedLabel = manager.labels.getLabel(packageName);
        }
        if (cachedLabel != null) {
            return cachedLabel;
        }
        
        String label;
        if (appInfo != null) {
            try {
                CharSequence loaded = appInfo.loadLabel(pm);
                label = loaded.toString();
            } catch (Throwable t) {
                label = packageName;
            }
        } else {
            label = packageName;
        }
        
        if (TextUtils.isEmpty(label)) {
            label = context.getString(2131886309);
        }
        
        synchronized (manager) {
            String storedLabel = label == null ? packageName : label;
            LabelEditor editor = manager.editor;
            if (editor == null) {
                editor = manager.editor = new LabelEditor(manager.labels);
            }
            editor.put(storedLabel, packageName);
            manager.save();
            return label;
        }
    }

    /**
     * Adds the data, code and internal sizes, plus external data, external code and cache when
     * includeExternal is set, skipping each value of zero or below. For example, dataSize 100,
     * codeSize -1 and internalSize 50 give 150.
     */
    public final long getTotalSize(boolean includeExternal) {
        long total = 0L;
        
        if (this.dataSize > 0L) {
            total = this.dataSize;
        }
        if (this.codeSize > 0L) {
            total += this.codeSize;
        }
        if (this.internalSize > 0L) {
            total += this.internalSize;
        }
        
        if (includeExternal) {
            if (this.externalDataSize > 0L) {
                total += this.externalDataSize;
            }
            if (this.externalCodeSize > 0L) {
                total += this.externalCodeSize;
            }
            if (this.cacheSize > 0L) {
                total += this.cacheSize;
            }
        }
        
        return total;
    }

    // With checkMinimum, sizes of 100 KiB or less and sizes matching the stored entry are skipped.
    public final long getCacheSize(boolean includeCache, boolean checkMinimum) {
        Pair2 cached = AdCache.getEntry(this.packageName);
        
        // For example, with checkMinimum and no stored entry, dataSize 200000 counts in full,
        // while a cacheSize of 50000 is under the 102400-byte floor and is dropped. Without
        // checkMinimum, a positive cache size is added straight away.
        long result = this.dataSize;
        if (result > 0L) {
            if (checkMinimum) {
                if (result > 102400L && (cached == null || !AdCache.sizeMatches(result, (Long) cached.first))) {
                    result = this.dataSize;
                } else {
                    result = 0L;
                }
            }
        } else {
            result = 0L;
        }
        
        if (includeCache) {
            long cache = this.cacheSize;
            if (cache > 0L) {
                if (!checkMinimum) {
                    return result + cache;
                }
                // The cache size is compared with the second half of the stored entry, while the
                // data size was compared with the first half.
                if (cache > 102400L && (cached == null || !AdCache.sizeMatches(cache, (Long) cached.second))) {
                    result += this.cacheSize;
                }
            }
        }
        
        return result;
    }

    /**
     * Returns codeSize, plus externalCodeSize when allowCalculateApk is set, counting each only
     * when it is positive.
     */
    public final long getCodeSize(boolean allowCalculateApk) {
        long size = 0L;
        
        if (this.codeSize > 0L) {
            size = this.codeSize;
        }
        
        if (allowCalculateApk) {
            if (this.externalCodeSize > 0L) {
                size += this.externalCodeSize;
            }
        }
        
        return size;
    }

    /**
     * Reads internalSize, not dataSize, and adds externalDataSize when allowCalculateExternal is
     * set; non-positive values count as zero.
     */
    public final long getDataSize(boolean allowCalculateExternal) {
        long size = 0L;
        if (this.internalSize > 0L) {
            size = this.internalSize;
        }
        if (allowCalculateExternal) {
            if (this.externalDataSize > 0L) {
                size += this.externalDataSize;
            }
        }
        return size;
    }

    /**
     * Marks every size as unknown with -1, the value that all the size getters ignore.
     */
    public final void resetSizes() {
        this.internalSize = -1L;
        this.dataSize = -1L;
        this.codeSize = -1L;
        this.externalDataSize = -1L;
        this.externalCodeSize = -1L;
        this.cacheSize = -1L;
    }
}
