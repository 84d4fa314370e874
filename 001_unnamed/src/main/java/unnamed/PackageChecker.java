/*
 * Decides, through a process-wide cache, whether a package name is an installed module.
 * isInstalledPackage returns false unless DeviceChecks.isAtLeastAndroid10() holds. Otherwise,
 * under a shared lock, it checks the cache, and on a miss asks PackageManager.getModuleInfo. If
 * that throws, it falls back to testing whether the package's sourceDir lies under
 * StorageUtils.apexRoot.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;

public final class PackageChecker {

    public static final class InstalledPackageCache {
        public static boolean isInstalledPackage(PackageManager pm, String packageName) {
            if (!DeviceChecks.isAtLeastAndroid10()) return false;

            // Every read and write of the static cache happens under lock, so concurrent callers
            // do not compute or store the same name twice.
            synchronized (lock) {
                Boolean cached = cache.get(packageName);
                if (cached == null) {
                    boolean value = false;
                    if (DeviceChecks.isAtLeastAndroid10()) {
                        try {
                            // getModuleInfo returns only for a known module name and otherwise
                            // throws, so a normal return means true.
                            pm.getModuleInfo(packageName, 0);
                            value = true;
                        } catch (final Throwable ignored) {
                            final PackageInfo installedApex =
                                    PackageUtils.getPackageInfoOrNull(pm, packageName, PackageUtils.matchArchivedFlags);
                            final String sourceDir = (installedApex != null && installedApex.applicationInfo != null)
                                    ? installedApex.applicationInfo.sourceDir
                                    : null;
                            if (sourceDir != null) {
                                // The fallback counts a package as installed only if its source
                                // directory path starts with the apex root path.
                                value = installedApex.applicationInfo.sourceDir.startsWith(StorageUtils.apexRoot.getAbsolutePath());
                            }
                        }
                    }
                    // Negative results are cached as well, so later calls for the same name return
                    // the stored value without asking PackageManager again.
                    cached = value;
                    cache.put(packageName, cached);
                }
                return cached;
            }
        }
    }

    public final PackageManager packageManager;
    public static final MutableScatterMap<String, Boolean> cache = ScatterMapKt.mutableScatterMapOf();
    public static final Object lock = new Object();

    public PackageChecker(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
