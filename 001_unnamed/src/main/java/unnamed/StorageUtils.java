/*
 * Storage helpers for finding a removable card path, checking scoped-storage rules and the
 * matching permission, reading free space on the data partition and listing app-specific external
 * roots. The card lookup asks the storage manager for public non-primary volumes first and only
 * falls back to fixed per-manufacturer paths when none are found before Android 11. Several
 * results depend on both the running SDK and the app's target SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public final class StorageUtils {
    /**
     * Read once at class load: the APEX_ROOT environment value when set, else /apex.
     */
    public static final File apexRoot;
    /**
     * These static keys start null; initEncodedNames returns at once when cachedKeyThree is set.
     */
    public static String cachedKeyOne;
    public static String cachedKeyTwo;
    public static String cachedKeyThree;
    public static String cachedKeyFour;
    public static String cachedKeyFive;

    static {
        String env = System.getenv("APEX_ROOT");
        apexRoot = env == null ? new File("/apex") : new File(env);
    }

    /**
     * Returns the first non-empty volume path, else a fixed per-manufacturer guess before Android
     * 11, else null. With checkExists true, a path whose file does not exist becomes null, so the
     * caller gets an existing path or null.
     */
    public static String findSdCardPath(boolean checkExists) {
        String sdCardPath = null;
        String[] volumePaths = getVolumePaths();
        if (volumePaths != null) {
            for (String volumePath : volumePaths) {
                if (!TextUtils.isEmpty(volumePath)) {
                    sdCardPath = volumePath;
                    break;
                }
            }
        }

        if (sdCardPath == null && !DeviceChecks.isAtLeastAndroid11()) {
            String manufacturer;
            String deviceId;
            {
                String givenId = Build.MANUFACTURER;
                String idInfo = Build.DEVICE;
                // The device name is lowercased for the prefix checks, while the manufacturer is
                // compared ignoring case.
                deviceId = idInfo != null ? idInfo.toLowerCase() : null;
                manufacturer = givenId;
            }

            // Most manufacturers get one fixed path; one picks between two by device prefix, and
            // another gets a path only for a single prefix, leaving null otherwise.
            if ("samsung".equalsIgnoreCase(manufacturer)) {
                sdCardPath = (deviceId != null && deviceId.startsWith("gt-i9100")) ? "/storage/sdcard1" : "/mnt/extSdCard";
            } else if ("asus".equalsIgnoreCase(manufacturer)) {
                if (deviceId != null && deviceId.startsWith("me173x")) {
                    sdCardPath = "/Removable/MicroSD";
                }
            } else if ("huawei".equalsIgnoreCase(manufacturer)) {
                sdCardPath = "/storage/sdcard1";
            } else if ("htc".equalsIgnoreCase(manufacturer)) {
                //noinspection SpellCheckingInspection
                sdCardPath = "/sdcard2";
            } else if ("fih".equalsIgnoreCase(manufacturer)) {
                sdCardPath = "/storage/sdcard1";
            }
        }
        if (sdCardPath != null && checkExists && !new File(sdCardPath).exists())
            sdCardPath = null;
        return sdCardPath;
    }

    /**
     * Collects paths of non-primary volumes of the public type, skipping volumes without a path.
     * Returns null, never an empty array, when none qualify or there is no application instance,
     * so callers must check for null.
     */
    public static String[] getVolumePaths() {
        boolean qualifiedPaths = false;
        ArrayList<String> volumePaths = null;
        Context app = BaseApplication.AppHolder.getInstance();
        if (app != null) {
            StorageManager sm = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
            for (VolumeInfo volume : sm.getVolumes()) {
                if (!volume.isPrimary()) {
                    // Only public (removable) volumes count.
                    if (volume.getType() == VolumeInfo.TYPE_PUBLIC) {
                        File volumePath = volume.getPath();
                        if (volumePath != null) {
                            if (volumePaths == null) {
                                volumePaths = new ArrayList<>();
                            }
                            volumePaths.add(volumePath.getPath());
                        }
                    }
                }
            }
        }
        // The list is made only on the first match, so it is null when nothing qualified.
        if (volumePaths != null && volumePaths.size() != 0) {
            qualifiedPaths = true;
        }
        return !qualifiedPaths ? null : volumePaths.toArray(new String[0]);
    }

    /**
     * True only on Android 11 or later when the app also targets Android 11 or later.
     */
    public static boolean isScopedStorageRestricted(Context context) {
        return DeviceChecks.isAtLeastAndroid11() && AppInfoUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.R;
    }

    /**
     * The check depends on both SDKs: on Android 11+ with a target of 11+, all-files access; on
     * 11+ with a lower target, or on Android 10 with a target of 10+, the legacy-storage request
     * flag; every other case returns true.
     */
    public static boolean hasStoragePermission(Context context) {
        int targetSdk = AppInfoUtils.getTargetSdkVersion(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return targetSdk >= Build.VERSION_CODES.R ?
                    Environment.isExternalStorageManager() :
                    context.getApplicationInfo().hasRequestedLegacyExternalStorage();
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && targetSdk >= Build.VERSION_CODES.Q) {
            return context.getApplicationInfo().hasRequestedLegacyExternalStorage();
        }
        return true;
    }

    /**
     * Free bytes on the data partition, which is blocks times block size: 1000 blocks of 4096
     * bytes give 4,096,000; with useCompat the partition's total size (getTotalStorageSize starts
     * from it). Any failure yields 0.
     */
    public static long getAvailableStorageBytes(boolean useCompat) {
        long result = 0;
        try {
            File dataDir = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDir.getPath());
            if (useCompat) {
                return statFs.getTotalBytes();
            }
            // Both factors are longs, so large partitions do not overflow.
            return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * The early return makes repeated calls cost nothing once cachedKeyThree has a value.
     */
    public static void initEncodedNames() {
        if (cachedKeyThree != null) return;

        // Every value is one of the code's hidden strings, decoded with the Activity class name as
        // the seed. The decoder is left out of the build (README), so the keys stay unset:
        //      String seedKey = Activity.class.getName();
        //      StorageUtils.cachedKeyThree = HashUtils.xorDecode("DAERHBs", seedKey);
        //      StorageUtils.cachedKeyFive = HashUtils.xorDecode("TgoBBEALCEECG19YLg8QRg", seedKey);
        //      StorageUtils.cachedKeyFour = HashUtils.xorDecode("TgMKBkAaAU0UAhUBIBARCg", seedKey);
        //      StorageUtils.cachedKeyTwo = HashUtils.xorDecode("TgoBBEALCEECG19KLE4", seedKey);
        //      HashUtils.xorDecode("Th4WHQxGF0sNFl9DLhYaHQUdFQ0S", seedKey);
        //      HashUtils.xorDecode("BQsSGwwM", seedKey);
        //      HashUtils.xorDecode("DAERHBsMAA4OHlA", seedKey);
        //      StorageUtils.cachedKeyOne = HashUtils.xorDecode("Th4WHQxGF0sNFl9DLhYaHQU", seedKey);
    }

    /**
     * Cuts each external files directory just after the package name, giving the package's root on
     * each volume: /storage/emulated/0/Android/data/com.example.app/files becomes
     * /storage/emulated/0/Android/data/com.example.app.
     */
    public static ArrayList<File> getExternalFilesDirsForPackage(Context context) {
        ArrayList<File> result = new ArrayList<>();
        File[] extDirs = context.getExternalFilesDirs(null);
        if (extDirs != null) {
            String appId = context.getPackageName();
            for (File dir : extDirs) {
                // Entries can be null for storage that is not available, and are skipped.
                if (dir != null) {
                    String path = dir.getAbsolutePath();
                    int idx = path.indexOf(appId);
                    // A path lacking the package name, or starting with it, is left out; the list
                    // may be empty but is never null.
                    if (idx > 0) {
                        String value = path.substring(0, idx + appId.length());
                        result.add(new File(value));
                    }
                }
            }
        }
        return result;
    }
}
