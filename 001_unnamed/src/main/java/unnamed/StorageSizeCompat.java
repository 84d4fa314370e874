package unnamed;

import android.os.StatFs;

/**
 * Total size of a file system from its StatFs, through the long or the older int block counts.
 */
public final class StorageSizeCompat {
    public static long getTotalBytes(StatFs stat) {
        return stat.getBlockSizeLong() * stat.getBlockCountLong();
    }

    @SuppressWarnings("deprecation")
    public static long getLegacyTotalBytes(StatFs stat) {
        return (long) stat.getBlockSize() * stat.getBlockCount();
    }
}
