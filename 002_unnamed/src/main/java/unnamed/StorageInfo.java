/*
 * Describes one storage directory and its byte counts, with static helpers that fill name sets.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;
import java.util.Set;

public final class StorageInfo {
    public File dir;
    public long totalBytes;
    public boolean useLegacy;
    public long availableBytes;

    public static void addIgnoredNames(Set set) {
        for (String str : new String[]{"LOST.DIR", ".android_secure"}) {
            // Locale.US keeps the lowercasing independent of the device locale.
            set.add(str.toLowerCase(Locale.US));
        }
    }

    public static void addMountPoints(Set set) {
        ComponentDelegate adm = ComponentDelegate.getInstance();
        int count = ((ArrayHashMap) adm.target).size;
        for (int i = 0; i < count; i++) {
            set.add((String) ((ArrayHashMap) adm.target).valueAt(i));
        }
    }

    public final void refresh() {
        File file = this.dir;
        File file2 = StorageRoots.rootDir;
        String storageState;
        try {
            storageState = Environment.getStorageState(file);
        } catch (Throwable unused) {
            storageState = "unknown";
        }
        // Both counts start at -1 and stay there when the volume is not mounted, its state cannot
        // be read ("unknown") or StatFs fails.
        this.availableBytes = -1L;
        this.totalBytes = -1L;
        if (storageState.equals("mounted")) {
            try {
                StatFs statFs = new StatFs(file.getAbsolutePath());
                // Free space is block size times available blocks, e.g. 4096 × 1000 = 4,096,000
                // bytes; useLegacy picks which total calculation runs.
                this.availableBytes = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                this.totalBytes = this.useLegacy ? Callbacks2.totalBytesLegacy(statFs) : Callbacks2.totalBytes(statFs);
            } catch (Exception unused2) {
            }
        }
    }
}
